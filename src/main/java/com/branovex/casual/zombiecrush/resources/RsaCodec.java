/*
 * Turns a string into Base64 text and back by reading its bytes as one big integer, splitting it
 * into fixed-width bit blocks from the low end, and applying modPow to each block under the
 * modulus. encode and decode both take their block widths from the modulus bit length, so the two
 * must share the same modulus.
 */
package com.branovex.casual.zombiecrush.resources;

import java.math.BigInteger;

// Block-wise RSA: each block of the input is raised to an exponent modulo the modulus.
public final class RsaCodec {
	/**
	 * encode uses encodeExponent and decode uses decodeExponent, and both use the shared modulus.
	 */
	private static BigInteger	encodeExponent	= new BigInteger("139");
	private static BigInteger	modulus			= new BigInteger("4030117739");
	private static BigInteger	decodeExponent	= new BigInteger("550857763");

	public static String decode(String message) {
		BigInteger text = new BigInteger(Base64Codec.decode(message.getBytes()));
		BigInteger shiftcount = new BigInteger("0");
		int counter = 0;

		// Decode reads full b-bit blocks, where b is the modulus bit length, because encode stores
		// each result in b bits.
		BigInteger modmultiple = new BigInteger("2").pow(modulus.bitLength()).subtract(new BigInteger("1"));
		// Blocks are taken while the remaining value is strictly above the mask, and the last,
		// shorter remainder is handled after the loop.
		while (text.compareTo(modmultiple) == 1) {
			BigInteger section = text.and(modmultiple).modPow(decodeExponent, modulus)
					.shiftLeft((modulus.bitLength() - 1) * counter);

			shiftcount = section.or(shiftcount);
			text = text.shiftRight(modulus.bitLength());
			counter++;

		}

		BigInteger section = text.modPow(decodeExponent, modulus);
		// Each decoded block goes back at a stride of b - 1 bits, the width encode read it with.
		section = section.shiftLeft((modulus.bitLength() - 1) * counter);
		shiftcount = section.or(shiftcount);

		// Bytes become a String with the platform default charset, matching the getBytes call in
		// encode.
		String unencoded = new String(shiftcount.toByteArray());
		System.out.println(shiftcount);
		return unencoded;

	}

	public static String encode(String message) {
		BigInteger shiftedtext = new BigInteger(message.getBytes());
		BigInteger shiftcount = new BigInteger("0");
		int counter = 0;

		// Input blocks are b - 1 bits wide, so each is at most 2^(b-1) - 1 and therefore below the
		// modulus, which has b bits.
		BigInteger modmultiple = new BigInteger("2").pow(modulus.bitLength() - 1).subtract(new BigInteger("1"));
		while (shiftedtext.compareTo(modmultiple) == 1) {
			BigInteger section = shiftedtext.and(modmultiple).modPow(encodeExponent, modulus)
					.shiftLeft(modulus.bitLength() * counter);

			shiftcount = section.or(shiftcount);
			shiftedtext = shiftedtext.shiftRight(modulus.bitLength() - 1);
			counter++;

		}

		BigInteger section = shiftedtext.modPow(encodeExponent, modulus);
		// Results can need all b bits, so they are packed at a stride of b rather than b - 1.
		section = section.shiftLeft(modulus.bitLength() * counter);
		shiftcount = section.or(shiftcount);

		String encoded = new String(Base64Codec.encode(shiftcount.toByteArray()));
		return encoded;
	}

}
