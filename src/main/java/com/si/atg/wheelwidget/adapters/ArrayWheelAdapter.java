/*
 * Holds the given array as it is. Its length is the wheel's item count, and each element's
 * toString is the text for that item.
 */
package com.si.atg.wheelwidget.adapters;

import android.content.Context;

/**
 * The wheel's items, from an array.
 */
public class ArrayWheelAdapter<T> {
	private final T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		this.items = items;
	}

	public int getItemsCount() {
		return items.length;
	}

	public CharSequence getItemText(int index) {
		return items[index].toString();
	}
}
