/*
 * Two on/off switches turned into a list of string codes by get. They can be reset, copied and set
 * one at a time.
 */
package pl.prilatro.obvolor.portal.models;

import java.util.List;

import com.google.common.collect.Lists;

public class Filter {

	private boolean favourite, available;

	public Filter(boolean favourite, boolean available) {
		this.favourite = favourite;
		this.available = available;
	}

	public Filter() {}

	public void reset() {
		favourite = false;
		available = false;
	}

	public List<String> get() {
		// Returns null, not an empty list, when both switches are off. Favourite alone gives
		// ["FAVOURITE"], and both give ["FAVOURITE", "AVAILABLE"] in that order.
		if (!favourite && !available) return null;
		
		return toList();
	}

	private List<String> toList() {
		List<String> list = Lists.newArrayList();
		if (favourite)
			list.add("FAVOURITE");
		if (available)
			list.add("AVAILABLE");

		return list;
	}

	public Filter copy() {
		// The copy is independent, so changing it leaves this filter untouched.
		return new Filter(favourite, available);
	}

	public boolean isFavourite() {
		return favourite;
	}

	public boolean isAvailable() {
		return available;
	}

	public void setFavourite(boolean favourite) {
		this.favourite = favourite;
	}

	public void setAvailable(boolean available) {
		this.available = available;
	}
}
