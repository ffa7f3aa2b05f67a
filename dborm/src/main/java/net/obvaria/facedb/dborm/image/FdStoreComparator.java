/*
 * Orders FdStoreBean objects by md5, encoding or data, chosen by codes 0, 1 and 2 at construction,
 * using the same scheme as the image comparator. Nulls sort before values, two nulls tie, non-null
 * pairs use the field's compareTo, and the reverse flag negates the outcome.
 */
package net.obvaria.facedb.dborm.image;

import java.util.Comparator;

import net.obvaria.facedb.dborm.Constant;

/**
 * BEAN对象用于排序的比较器
 * @see FdStoreBean
 * @see Constant
 */
public class FdStoreComparator implements Comparator<FdStoreBean>, Constant
{
	private int iType;
	/**
	 * When true, the sign of every result is flipped, which also moves null fields to the end.
	 */
	private boolean bReverse;
	
	/**
	 * 构造一个用于排序的比较器,指定字段类型,排序方向为正向（升序）
	 * @param iType 字段类型
	 */
	public FdStoreComparator(int iType) {
		this(iType, false);
	}

	/**
	 * 构造一个用于排序的比较器,指定字段类型，排序方向
	 * @param iType 字段类型
	 * @param bReverse true-反向排序（降序）；false-正向排序（升序）
	 */
	public FdStoreComparator(int iType, boolean bReverse){
		this.iType = iType;
		this.bReverse = bReverse;
	}

	/**
	 * 两个BEAN对象比较方法的实现，根据指定的字段（构造时指定）为基准进行比较，空值排在前面
	 * @param b1 用来比较的BEAN对象
	 * @param b2 用来比较的BEAN对象
	 * @return 一个负整数，0，或者一个正整数。这里假如b1小于b2，那么返回值为负整数；如果b1大于b2，那么返回值为正整数；或者b1等于b2.那么返回值为0
	 * @throws IllegalArgumentException 构造时指定的类型参数不支持
	 */
	public int compare(FdStoreBean b1, FdStoreBean b2){
		int iReturn = 0;
		switch(iType){
		case 0:
			if(b1.getMd5() == null && b2.getMd5() != null)
				iReturn = -1;
			else if(b1.getMd5() == null &&
				b2.getMd5() == null)
				iReturn = 0;
			else if(b1.getMd5() != null &&
				b2.getMd5() == null)
				iReturn = 1;
			else
				iReturn = b1.getMd5().compareTo(b2.getMd5());break;
		case 1:
			if(b1.getEncoding() == null && b2.getEncoding() != null)
				iReturn = -1;
			else if(b1.getEncoding() == null &&
				b2.getEncoding() == null)
				iReturn = 0;
			else if(b1.getEncoding() != null &&
				b2.getEncoding() == null)
				iReturn = 1;
			else
				iReturn = b1.getEncoding().compareTo(b2.getEncoding());break;
		case 2:
			if(b1.getData() == null && b2.getData() != null)
				iReturn = -1;
			else if(b1.getData() == null &&
				b2.getData() == null)
				iReturn = 0;
			else if(b1.getData() != null &&
				b2.getData() == null)
				iReturn = 1;
			else
				iReturn = b1.getData().compareTo(b2.getData());break;
		// Codes other than 0 to 2 are not checked by the constructors, so they throw here on each
		// comparison.
		default:
			throw new IllegalArgumentException("Type passed for the field is not supported");
		}
		// For equal md5 values the result is 0 in either direction, since negating 0 leaves 0.
		return bReverse ? iReturn * -1 : iReturn;
	}

}
