/*
 * An immutable copy of the eleven values held in a SettingsMap, taken field by field, a through k,
 * in the constructor.
 */
package app.ui4;

import app.persistent.SettingsMap;

public final class SettingsSnapshot {
	public final String title;
	public final String subtitle;
	public final String summary;
	public final String tag;
	public final SettingsValue kind;
	public final String key;
	public final Boolean enabled;
	public final Boolean visible;
	public final Boolean required;
	public final Integer minValue;
	public final Integer maxValue;

	/**
	 * Each value is cast to its field's type: null passes through unchanged, while a value of
	 * another type throws ClassCastException, so the constructor never finishes with a partly
	 * filled snapshot.
	 */
	public SettingsSnapshot(SettingsMap settingsMap) {
		this.title = (String) settingsMap.a;
		this.subtitle = (String) settingsMap.b;
		this.summary = (String) settingsMap.c;
		this.tag = (String) settingsMap.d;
		this.kind = (SettingsValue) settingsMap.e;
		this.key = (String) settingsMap.f;
		this.enabled = (Boolean) settingsMap.g;
		this.visible = (Boolean) settingsMap.h;
		this.required = (Boolean) settingsMap.i;
		this.minValue = (Integer) settingsMap.j;
		this.maxValue = (Integer) settingsMap.k;
	}
}
