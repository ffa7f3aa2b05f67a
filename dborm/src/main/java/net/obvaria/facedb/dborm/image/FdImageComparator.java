/*
 * Orders FdImageBean objects by one field, picked by an integer code fixed at construction, for
 * any sort that takes a Comparator. Codes 0 to 7 select md5, format, width, height, depth,
 * faceNum, updateTime and createTime. Each case puts a null field before a non-null one, treats
 * two nulls as equal, and otherwise uses the field's own compareTo. The reverse flag negates the
 * final result.
 */
package net.obvaria.facedb.dborm.image;

import java.util.Comparator;

import net.obvaria.facedb.dborm.Constant;

/**
 * BEAN对象用于排序的比较器
 * @see FdImageBean
 * @see Constant
 */
public class FdImageComparator implements Comparator<FdImageBean>, Constant
{
	/**
	 * Field selector code; the constructors accept any int, and an unsupported value only fails
	 * when compare runs.
	 */
	private int iType;
	private boolean bReverse;
	
	/**
	 * 构造一个用于排序的比较器,指定字段类型,排序方向为正向（升序）
	 * @param iType 字段类型
	 */
	public FdImageComparator(int iType) {
		// Delegates with bReverse false, giving ascending order with nulls first.
		this(iType, false);
	}

	/**
	 * 构造一个用于排序的比较器,指定字段类型，排序方向
	 * @param iType 字段类型
	 * @param bReverse true-反向排序（降序）；false-正向排序（升序）
	 */
	public FdImageComparator(int iType, boolean bReverse){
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
	public int compare(FdImageBean b1, FdImageBean b2){
		// Holds the ascending result until the reverse flag is applied at the end; b1 and b2
		// themselves must be non-null because getters are called on them directly.
		int iReturn = 0;
		switch(iType){
		case 0:
			// The null checks run before compareTo so that a missing value never reaches it; a
			// null md5 against any non-null md5 yields -1, and the swapped pair yields 1.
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
			if(b1.getFormat() == null && b2.getFormat() != null)
				iReturn = -1;
			else if(b1.getFormat() == null &&
				b2.getFormat() == null)
				iReturn = 0;
			else if(b1.getFormat() != null &&
				b2.getFormat() == null)
				iReturn = 1;
			else
				iReturn = b1.getFormat().compareTo(b2.getFormat());break;
		case 2:
			if(b1.getWidth() == null && b2.getWidth() != null)
				iReturn = -1;
			else if(b1.getWidth() == null &&
				b2.getWidth() == null)
				iReturn = 0;
			else if(b1.getWidth() != null &&
				b2.getWidth() == null)
				iReturn = 1;
			else
				iReturn = b1.getWidth().compareTo(b2.getWidth());break;
		case 3:
			if(b1.getHeight() == null && b2.getHeight() != null)
				iReturn = -1;
			else if(b1.getHeight() == null &&
				b2.getHeight() == null)
				iReturn = 0;
			else if(b1.getHeight() != null &&
				b2.getHeight() == null)
				iReturn = 1;
			else
				iReturn = b1.getHeight().compareTo(b2.getHeight());break;
		case 4:
			if(b1.getDepth() == null && b2.getDepth() != null)
				iReturn = -1;
			else if(b1.getDepth() == null &&
				b2.getDepth() == null)
				iReturn = 0;
			else if(b1.getDepth() != null &&
				b2.getDepth() == null)
				iReturn = 1;
			else
				iReturn = b1.getDepth().compareTo(b2.getDepth());break;
		case 5:
			if(b1.getFaceNum() == null && b2.getFaceNum() != null)
				iReturn = -1;
			else if(b1.getFaceNum() == null &&
				b2.getFaceNum() == null)
				iReturn = 0;
			else if(b1.getFaceNum() != null &&
				b2.getFaceNum() == null)
				iReturn = 1;
			else
				iReturn = b1.getFaceNum().compareTo(b2.getFaceNum());break;
		case 6:
			if(b1.getUpdateTime() == null && b2.getUpdateTime() != null)
				iReturn = -1;
			else if(b1.getUpdateTime() == null &&
				b2.getUpdateTime() == null)
				iReturn = 0;
			else if(b1.getUpdateTime() != null &&
				b2.getUpdateTime() == null)
				iReturn = 1;
			else
				iReturn = b1.getUpdateTime().compareTo(b2.getUpdateTime());break;
		case 7:
			if(b1.getCreateTime() == null && b2.getCreateTime() != null)
				iReturn = -1;
			else if(b1.getCreateTime() == null &&
				b2.getCreateTime() == null)
				iReturn = 0;
			else if(b1.getCreateTime() != null &&
				b2.getCreateTime() == null)
				iReturn = 1;
			else
				iReturn = b1.getCreateTime().compareTo(b2.getCreateTime());break;
		// Reached for any code outside 0 to 7 on every call, so a sort using such a comparator
		// throws as soon as it compares two elements.
		default:
			throw new IllegalArgumentException("Type passed for the field is not supported");
		}
		// Negation flips the sign: with bReverse true, a null-versus-value pair returns 1 instead
		// of -1, which places nulls last.
		return bReverse ? iReturn * -1 : iReturn;
	}

}
