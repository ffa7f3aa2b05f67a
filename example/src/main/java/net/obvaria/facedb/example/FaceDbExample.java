/*
 * Shows both access paths. Part one writes an image, a feature and a face row directly through the
 * beans, reads them back, prints them as JSON and deletes them. Part two sends a generated image
 * to a remote FaceDb over Thrift, adds its detected face, searches with the same image, and
 * deletes the image together with its faces and features. Host and port come from the first two
 * arguments.
 */
package net.obvaria.facedb.example;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

import javax.imageio.ImageIO;

import com.alibaba.fastjson.JSON;
import com.google.common.hash.Hashing;

import net.obvaria.facedb.SearchResult;
import net.obvaria.facedb.db.FaceBean;
import net.obvaria.facedb.db.FeatureBean;
import net.obvaria.facedb.db.ImageBean;
import net.obvaria.facedb.thrift.FaceDbThriftClient;

/**
 * 示例:通过表对象读写数据库,再通过{@link FaceDbThriftClient}调用FaceDb服务<br>
 * 参数: [host [port]],默认 127.0.0.1 26411(FaceDb服务替身的默认端口)
 */
public class FaceDbExample {

	/** @return a PNG image of {@code width x height} with a circle of the color */
	private static byte[] png(int width, int height, Color color) throws Exception {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(color);
		// The oval is inset a quarter on each side and spans half the image: for 64x48 it covers x
		// 16..48 and y 12..36.
		g.fillOval(width / 4, height / 4, width / 2, height / 2);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	@SuppressWarnings("deprecation")
	private static String md5(byte[] data) {
		// The hex MD5 string serves as the primary key of the image and feature rows.
		return Hashing.md5().hashBytes(data).toString();
	}

	public static void main(String[] args) throws Exception {
		String host = args.length > 0 ? args[0] : "127.0.0.1";
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 26411;

		// 1. the beans: an image, a feature and a face saved, loaded back and printed as JSON
		byte[] code = { 1, 2, 3, 4 };
		// The image key is the MD5 of the PNG bytes, while only the image's metadata columns are
		// saved here.
		String imageMd5 = md5(png(64, 48, Color.RED));
		String featureMd5 = md5(code);
		ImageBean.builder().md5(imageMd5).format("png").width(64).height(48).build().save();
		FeatureBean.builder().md5(featureMd5).feature(ByteBuffer.wrap(code)).build().save();
		// The box 16,12,32,24 is the circle drawn in the 64x48 PNG.
		FaceBean face = FaceBean.builder().imageMd5(imageMd5).featureMd5(featureMd5)
				.faceLeft(16).faceTop(12).faceWidth(32).faceHeight(24).build().save();
		System.out.println("image:   " + JSON.toJSONString(new ImageBean(imageMd5).load()));
		System.out.println("feature: " + JSON.toJSONString(new FeatureBean(featureMd5).load()));
		FaceBean loaded = new FaceBean(face.getId()).load();
		System.out.println("face:    " + JSON.toJSONString(loaded));
		// Navigates from face to its image and back to that image's faces.
		System.out.println("faces of the image: " + loaded.readReferencedByImageMd5().readFaceBeansByImageMd5().size());
		new FeatureBean(featureMd5).delete();
		// Deleting the image also removes the face row.
		new ImageBean(imageMd5).delete();

		// 2. the remote FaceDb: add an image with its detected faces, then search for it
		FaceDbThriftClient client = new FaceDbThriftClient(host, port);
		byte[] imgData = png(80, 60, Color.BLUE);
		// A faceNum of 1 requires exactly one detected face.
		ImageBean added = client.detectAndAddFeatures(imgData, 1);
		System.out.println("added:   " + JSON.toJSONString(added));
		// A null facePos makes the service detect the face itself; the threshold is 0.9, at most
		// 10 results, and there is no where filter.
		SearchResult[] found = client.searchFaces(imgData, null, 0.9, 10, null);
		System.out.println("found:   " + Arrays.toString(found));
		// cascade true also deletes the features of the image's faces.
		client.deleteImage(added.getMd5(), true);
	}
}
