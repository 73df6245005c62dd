// Stand-in for the location SDK's shipping note to track.
package com.hdgq.locationlib.entity;

public class ShippingNoteInfo{

	public String shippingNoteNumber;
}
