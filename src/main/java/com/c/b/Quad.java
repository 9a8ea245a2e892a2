/*
 * Eight public coordinates, x1 through y4, for four points, all starting at zero.
 */
package com.c.b;

public final class Quad {
    public float x1 = 0.0F;
    public float y1 = 0.0F;
    public float x2 = 0.0F;
    public float y2 = 0.0F;
    public float x3 = 0.0F;
    public float y3 = 0.0F;
    public float x4 = 0.0F;
    public float y4 = 0.0F;
}
