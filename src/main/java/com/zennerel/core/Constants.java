/*
 * Seven boxed Integer codes, 529 to 535 in a row. Because they are above 127, compare them with
 * equals rather than ==.
 */
package com.zennerel.core;

public class Constants {

	public final static Integer HAS_INTENTION = 529;
	public final static Integer NO_INTENTION = 530;
	public final static Integer NEXT_FOLLOW_UP = 531;
	public final static Integer COPY_MOBILE = 532;
	public final static Integer SAVE_ADDRESS_BOOK = 533;
	public final static Integer ADD_REMARKS = 534;
	public final static Integer CALL = 535;

}
