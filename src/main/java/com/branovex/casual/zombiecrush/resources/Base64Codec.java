/*
 * Converts between raw bytes and the standard Base64 text form, both held as byte arrays of ASCII
 * characters. encode packs each 3 input bytes into 4 alphabet characters and pads a short final
 * group with '='. decode first strips every byte that is neither an alphabet character nor '=',
 * then turns each 4-character group back into 3 bytes, sizing its output from the trailing
 * padding. The two static tables are shared lookup state: encodeTable maps a 6-bit value to its
 * character, and decodeTable maps a character back and is filled once in the static initializer.
 */
package com.branovex.casual.zombiecrush.resources;

/**
 * 
 * The codec class for string and byte conversion
 */
public final class Base64Codec {
	/**
	 * Index is a 6-bit value from 0 to 63; for example 19 maps to 'T' and 63 maps to '/'.
	 */
	private static byte[] encodeTable = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '+', '/' };
    /**
     * Covers the 7-bit ASCII range. Entries stay -1 for bytes outside the alphabet, including '=',
     * so decode can test membership with a single lookup.
     */
    private static byte[] decodeTable = new byte[0x80];

    static{
    	// Every slot is marked invalid first, so only the ranges filled below count as Base64
    	// characters.
    	for(int i=0;i<0x80;i++)
    		decodeTable[i] = -1;
        for( byte i= 'A';i<='Z';i++)
        	decodeTable[i] = (byte) (i - 'A');
        for (byte i= 'a';i<='z';i++)
        	decodeTable[i] = (byte) (i - 'a' + 26);
        for (byte i= '0';i<='9';i++)
        	decodeTable[i] = (byte) (i - '0' + 52);
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;
    }
 
    /**
     * Decode wrapped string to byte array
     * Bytes outside the alphabet are removed before decoding, "=" padding is kept
     * @param data The string to be decoded
     * @return the wrapped decoded byte array
     */
    public static byte[] decode(byte[] data) {
        byte[] bytes;
        byte[] tmp = new byte[data.length];
        int bytesCopied = 0;
        for (int i = 0; i < data.length; i++) {
            // The >= 0 check keeps negative bytes (128 to 255 read as signed values) from indexing
            // decodeTable out of bounds. Those bytes, along with whitespace and line breaks, are
            // dropped.
            if ((data[i] == '=') || (((data[i] >= 0) && (data[i] < 128) && (decodeTable[data[i]] != -1)))){
            	tmp[bytesCopied] = data[i];
            	bytesCopied++;
            }
        }
        bytes = new byte[bytesCopied];
        System.arraycopy(tmp, 0, bytes, 0, bytesCopied);

        byte[] result;

        // Output holds 3 bytes per 4-character group, less 2 for a '==' ending or less 1 for a
        // single '='. For example "TWE=" gives (1-1)*3+2 = 2 bytes.
        if ((bytes.length >= 2) && (bytes[bytes.length - 2] == '='))
            result = new byte[((bytes.length/4) - 1) * 3 + 1];
        else if ((bytes.length > 0) && (bytes[bytes.length - 1] == '='))
            result = new byte[((bytes.length/4) - 1) * 3 + 2];
        else
            result = new byte[(bytes.length/4) * 3];

        byte b1, b2, b3, b4;
        int k = 0;
        // Decodes every group except the last, which the block below handles, so '=' is never
        // looked up in decodeTable here. Tracing "TWFu": the values 19, 22, 5 and 46 give 76|1 =
        // 77 'M', then 352|1 truncated to 97 'a', then 320|46 truncated to 110 'n'.
        for (int i = 0; i < bytes.length-4; i+=4) {
            b1 = decodeTable[bytes[i]];
            b2 = decodeTable[bytes[i+1]];
            b3 = decodeTable[bytes[i+2]];
            b4 = decodeTable[bytes[i+3]];
 
            result[k] = (byte)((b1 << 2) | (b2 >> 4));
            result[k+1] = (byte)((b2 << 4) | (b3 >> 2));
            result[k+2] = (byte)((b3 << 6) | b4);
            k += 3;
        }
        // Handles the final group. A '==' ending rebuilds one byte from two characters, a single
        // '=' rebuilds two bytes from three, and otherwise all three bytes are rebuilt.
        if (bytes.length >= 4) {
            if (bytes[bytes.length - 2] == '=') {
                    result[result.length - 1] = (byte)
                            ((decodeTable[bytes[bytes.length - 4]] << 2) | (decodeTable[bytes[bytes.length - 3]] >> 4));
            }
            else if (bytes[bytes.length - 1] == '=') {
                    b1 = decodeTable[bytes[bytes.length - 4]];
                    b2 = decodeTable[bytes[bytes.length - 3]];
                    b3 = decodeTable[bytes[bytes.length - 2]];
                    result[result.length - 2] = (byte)((b1 << 2) | (b2 >> 4));
                    result[result.length - 1] = (byte)((b2 << 4) | (b3 >> 2));
            }
            else {
                    b1 = decodeTable[bytes[bytes.length - 4]];
                    b2 = decodeTable[bytes[bytes.length - 3]];
                    b3 = decodeTable[bytes[bytes.length - 2]];
                    b4 = decodeTable[bytes[bytes.length - 1]];
                    result[result.length - 3] = (byte)((b1 << 2) | (b2 >> 4));
                    result[result.length - 2] = (byte)((b2 << 4) | (b3 >> 2));
                    result[result.length - 1] = (byte)((b3 << 6) | b4);
            }
        }
        return result;
    }
	 
    /**
     * Encode byte array into a wrapped string
     * @param data the byte array to be encoded
     * @return the encoded string
     */
    public static byte[] encode(byte[] data) {
        int i;
        int i1;
        int i2;
        int i3;
        byte[] out;
        // Output has 4 characters for each started group of 3 input bytes, so an empty array
        // yields an empty result.
        if (data.length % 3 == 0){
            out = new byte[4 * data.length / 3];
        }
        else{
            out = new byte[4 * ((data.length / 3) + 1)];
        }
        int outIndex = 0;
        // end is the largest multiple of 3 that does not exceed the length, so the loop covers
        // only complete groups.
        int end = data.length - data.length % 3;
        for (i = 0; i < end; i += 3) {
                // Masking with 0xff reads each signed byte as 0 to 255, so the right shifts bring
                // in zeros.
                i1 = data[i] & 0xff;
                i2 = data[i + 1] & 0xff;
                i3 = data[i + 2] & 0xff;
                out[outIndex] = encodeTable[(i1 >>> 2) & 0x3f];
                out[outIndex+1] = encodeTable[((i1 << 4) | (i2 >>> 4)) & 0x3f];
                out[outIndex+2] = encodeTable[((i2 << 2) | (i3 >>> 6)) & 0x3f];
                out[outIndex+3] = encodeTable[i3 & 0x3f];
                outIndex += 4;
        }
 
        // One leftover byte produces two characters plus "==", and two leftover bytes produce
        // three characters plus "=". For example "Ma" (77, 97) encodes to "TWE=".
        switch (data.length % 3) {
        case 0: {
                break;
        }
        case 1: {
                i1 = data[data.length - 1] & 0xff;
                out[out.length-4] = encodeTable[(i1 >>> 2) & 0x3f];
                out[out.length-3] = encodeTable[(i1 << 4) & 0x3f];
                if(out.length >= 4){
                	out[out.length-2] = '=';
                	out[out.length-1] = '=';
                }
                break;
        }
        case 2: {
                i1 = data[data.length - 2] & 0xff;
                i2 = data[data.length - 1] & 0xff;
                out[out.length-4] = encodeTable[(i1 >>> 2) & 0x3f];
                out[out.length-3] = encodeTable[((i1 << 4) | (i2 >>> 4)) & 0x3f];
                out[out.length-2] = encodeTable[(i2 << 2) & 0x3f];
                if(out.length >= 4){
                	out[out.length-1] = '=';
                }
                break;
        }
        }
        return out;
    }
}
