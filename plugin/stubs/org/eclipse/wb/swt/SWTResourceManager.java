/*
 * Stand-in for WindowBuilder's org.eclipse.wb.swt.SWTResourceManager, which no Maven repository serves.
 * It holds only the two calls the plug-in makes; written for this project, built into the plug-in.
 */
package org.eclipse.wb.swt;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Display;

public class SWTResourceManager {

	/**
	 * Keyed by "name|height|style". A font is made on the first request and then kept; nothing
	 * here disposes it.
	 */
	private static final Map<String, Font> fonts = new HashMap<String, Font>();

	/**
	 * @param systemColorID an SWT.COLOR_* constant
	 * @return the display's system colour (owned by the display: never disposed here)
	 */
	public static Color getColor(int systemColorID) {
		// Display.getCurrent() is null off the UI thread, so both methods must be called from it.
		return Display.getCurrent().getSystemColor(systemColorID);
	}

	/**
	 * @return a font of that name, height and SWT style, made once and kept for reuse
	 */
	public static Font getFont(String name, int height, int style) {
		// For example, "Sans", height 10 and SWT.BOLD (1) give the key "Sans|10|1".
		return fonts.computeIfAbsent(name + '|' + height + '|' + style,
				key -> new Font(Display.getCurrent(), name, height, style));
	}
}
