/* Stand-in for the face SDK (can't be had): decodes images with javax.imageio, reports one face
 * covering the whole image and derives its feature from the pixels. */
package net.obvaria.facedb.server;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import com.gitee.l0km.ximage.ImageErrorException;
import com.gitee.l0km.ximage.MatType;

import net.obvaria.sdk.CodeInfo;

/**
 * Face detection and features of the stand-in service.<br>
 * Every image holds one face: the whole image, eyes at a third of its height, nose at the centre,
 * mouth at three quarters, angles 0, confidence 1. A face's feature is its rectangle scaled to
 * {@value #SIDE}x{@value #SIDE} gray, one byte per pixel; the similarity of two features is
 * 1 - mean absolute difference / 255, so an image scores 1.0 against itself.
 */
final class FaceSdk {
	/** side of the gray square a face is scaled to */
	static final int SIDE = 8;

	private FaceSdk() {
	}

	/**
	 * @param imgData image file (any format javax.imageio reads)
	 * @return decoded image
	 * @throws ImageErrorException if it can't be decoded
	 */
	static BufferedImage decode(byte[] imgData) throws ImageErrorException {
		try {
			BufferedImage image = null == imgData ? null : ImageIO.read(new ByteArrayInputStream(imgData));
			if (null != image) {
				return image;
			}
		} catch (IOException e) {
			// same as no reader
		}
		throw new ImageErrorException("can't decode the image");
	}

	/**
	 * @param imgData image file
	 * @return its format name in lower case (png, jpeg ...)
	 * @throws ImageErrorException if no reader knows it
	 */
	static String formatOf(byte[] imgData) throws ImageErrorException {
		try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(imgData))) {
			Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
			if (readers.hasNext()) {
				return readers.next().getFormatName().toLowerCase();
			}
		} catch (IOException e) {
			// same as no reader
		}
		throw new ImageErrorException("unknown image format");
	}

	/**
	 * @param type pixel format of {@code data}; NV21 gives the Y plane as gray
	 * @param data raw pixels, rows from the top
	 * @return the image of the matrix
	 * @throws ImageErrorException if the size of {@code data} does not fit the format and size
	 */
	static BufferedImage fromMat(MatType type, byte[] data, int width, int height) throws ImageErrorException {
		int pixels = width * height;
		int channels = MatType.RGBA == type ? 4 : MatType.RGB == type || MatType.BGR == type ? 3 : 1;
		int size = MatType.NV21 == type ? pixels + 2 * ((width + 1) / 2) * ((height + 1) / 2) : pixels * channels;
		if (null == type || null == data || width <= 0 || height <= 0 || data.length != size) {
			throw new ImageErrorException(type + " matrix " + width + "x" + height + " needs " + size + " bytes, got "
					+ (null == data ? 0 : data.length));
		}
		if (1 == channels) {
			BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
			image.getRaster().setDataElements(0, 0, width, height, Arrays.copyOf(data, pixels));
			return image;
		}
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		for (int i = 0, p = 0; i < pixels; ++i, p += channels) {
			int first = data[p] & 0xff, second = data[p + 1] & 0xff, third = data[p + 2] & 0xff;
			int alpha = 4 == channels ? data[p + 3] & 0xff : 0xff;
			int rgb = MatType.BGR == type ? third << 16 | second << 8 | first : first << 16 | second << 8 | third;
			image.setRGB(i % width, i / width, alpha << 24 | rgb);
		}
		return image;
	}

	/**
	 * @return the faces of the image: one covering it, with its feature
	 */
	static List<CodeInfo> detect(BufferedImage image) {
		int w = image.getWidth(), h = image.getHeight();
		CodeInfo face = new CodeInfo();
		face.setWidth(w);
		face.setHeight(h);
		face.setEyeLeftx(w / 3);
		face.setEyeLefty(h / 3);
		face.setEyeRightx(2 * w / 3);
		face.setEyeRighty(h / 3);
		face.setNoseX(w / 2);
		face.setNoseY(h / 2);
		face.setMouthX(w / 2);
		face.setMouthY(3 * h / 4);
		face.setAngleConfidence(1);
		face.setCode(feature(image, face));
		return Collections.singletonList(face);
	}

	/**
	 * @return the feature of the face's rectangle in the image
	 * @throws IllegalArgumentException if the rectangle lies outside the image
	 */
	static byte[] feature(BufferedImage image, CodeInfo face) {
		Rectangle rect = new Rectangle(face.getLeft(), face.getTop(), face.getWidth(), face.getHeight())
				.intersection(new Rectangle(image.getWidth(), image.getHeight()));
		if (rect.isEmpty()) {
			throw new IllegalArgumentException("the face lies outside the image");
		}
		BufferedImage gray = new BufferedImage(SIDE, SIDE, BufferedImage.TYPE_BYTE_GRAY);
		Graphics2D g = gray.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.drawImage(image.getSubimage(rect.x, rect.y, rect.width, rect.height), 0, 0, SIDE, SIDE, null);
		g.dispose();
		return ((DataBufferByte) gray.getRaster().getDataBuffer()).getData();
	}

	/**
	 * @return similarity of two features in [0, 1]; 0 when one is missing or their lengths differ
	 */
	static double similarity(byte[] a, byte[] b) {
		if (null == a || null == b || a.length != b.length || 0 == a.length) {
			return 0;
		}
		long sum = 0;
		for (int i = 0; i < a.length; ++i) {
			sum += Math.abs((a[i] & 0xff) - (b[i] & 0xff));
		}
		return 1 - (double) sum / a.length / 255;
	}
}
