/*
 * Holds mutable settings for the status bar, the navigation bar and soft-keyboard handling:
 * colors, alpha levels, dark-font flags, hide mode, fit and enable switches, listeners and
 * per-view color overrides. Every field is public, and callers read and write the fields directly.
 * The class has no logic beyond its defaults and copying. clone gives a field-by-field copy, so
 * primitive settings on the copy can change without touching the original.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.OnBarListener;
import com.gyf.immersionbar.OnKeyboardListener;
import com.gyf.immersionbar.OnNavigationBarListener;

import java.util.HashMap;
import java.util.Map;

public class BarParams implements Cloneable {
	public View statusBarView;
	public View navigationBarView;
	@ColorInt
	public int statusBarColorTemp;
	@ColorInt
	public int navigationBarColorTemp;
	public OnKeyboardListener keyboardListener;
	public OnBarListener barListener;
	public OnNavigationBarListener navigationBarListener;
	@ColorInt
	public int barColor = Color.TRANSPARENT;
	@ColorInt
	public int statusBarColor = Color.BLACK;
	public int navigationBarColor = Color.BLACK;
	/**
	 * FloatRange only documents the 0 to 1 range for lint. Nothing here clamps an assigned value.
	 */
	@FloatRange(from = 0.0f, to = 1.0f)
	public float barAlpha = 0f;
	@FloatRange(from = 0.0f, to = 1.0f)
	public float statusBarAlpha = 0f;
	@FloatRange(from = 0.0f, to = 1.0f)
	public float navigationBarAlpha = 0f;
	@FloatRange(from = 0.0f, to = 1.0f)
	public float navigationBarDarkAlpha = 0f;
	public boolean fullScreen = false;
	public boolean fitsSystemWindows = false;
	public BarHide barHide = BarHide.FLAG_SHOW_BAR;
	public boolean statusBarDarkFont = false;
	public boolean navigationBarDarkFont = false;
	public boolean keyboardEnable = false;
	public boolean fitsKeyboard = false;
	@FloatRange(from = 0.0f, to = 1.0f)
	public float keyboardAlpha = 0f;
	@FloatRange(from = 0.0f, to = 1.0f)
	public float keyboardAlphaTemp = 0f;
	public boolean autoDarkFont = true;
	@ColorInt
	public int keyboardStatusColor = Color.BLACK;
	@ColorInt
	public int keyboardColorTemp = Color.BLACK;
	/**
	 * The copy from clone holds this same map, so entries put through either object show up in
	 * both.
	 */
	public Map<View, Map<Integer, Integer>> viewColorMap = new HashMap<>();
	@FloatRange(from = 0.0f, to = 1.0f)
	public float keyboardDarkAlpha = 0f;
	@ColorInt
	public int barColorTemp = Color.TRANSPARENT;
	@ColorInt
	public int keyboardBarColor = Color.BLACK;
	@FloatRange(from = 0.0f, to = 1.0f)
	public float keyboardBarAlpha = 0f;
	public boolean fitsNotch = false;
	public boolean statusBarEnabled = true;
	public boolean navigationBarEnabled = false;
	public boolean keyboardEnabled = false;
	public int keyboardPadding = 18;
	public boolean statusBarFit = true,
			navigationBarFit = true,
			barEnabled = true,
			keyboardFit = true;

	/**
	 * super.clone copies fields shallowly, so views, listeners and viewColorMap stay shared with
	 * the original. The catch cannot run, because the class implements Cloneable.
	 */
	@Override
	public BarParams clone() {
		BarParams barParams = null;
		try {
			barParams = (BarParams) super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return barParams;
	}
}
