/*
 * Stand-in for the outside library com.gitee.l0km.ximage (not served by any registry):
 * pixel formats of an image matrix. Only what this project calls is here.
 */
package com.gitee.l0km.ximage;

/**
 * Pixel format of an image matrix (raw pixels without an image file format).
 * On the wire each constant is its ordinal, the value of the IDL enum {@code MatType}:
 * keep the order.
 */
public enum MatType {
	/** YUV 4:2:0, a Y plane followed by interleaved V/U, 1.5 bytes per pixel */
	NV21,
	/** 3 bytes per pixel: R, G, B */
	RGB,
	/** 3 bytes per pixel: B, G, R */
	BGR,
	/** 4 bytes per pixel: R, G, B, A */
	RGBA,
	/** 1 byte per pixel: gray */
	GRAY
}
