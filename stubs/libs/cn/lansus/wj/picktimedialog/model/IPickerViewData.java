// Stand-in for cn.lansus.wj.picktimedialog (not served by any registry): an item that tells OptionsPickerView its display text.
package cn.lansus.wj.picktimedialog.model;

public interface IPickerViewData {

    String getPickerViewText();
}
