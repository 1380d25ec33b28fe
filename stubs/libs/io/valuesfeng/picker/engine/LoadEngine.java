// Stand-in for io.valuesfeng.picker (not served by any registry): the image-loading engine a Picker is given.
package io.valuesfeng.picker.engine;

/**
 * 选择器的图片加载引擎。本替身用系统的图片选择界面，缩略图由系统绘制，所以引擎只是调用方的选择，不含方法。
 */
public interface LoadEngine {
}
