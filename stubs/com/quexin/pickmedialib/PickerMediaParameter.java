/*
 * Stub of the media picker library, which no registry serves: what to pick (the MIME type), how
 * many items, and the request code handed back with the result.
 */
package com.quexin.pickmedialib;

public class PickerMediaParameter {
    String type = "image/*";
    int min = 1;
    int max = 1;
    int requestCode;

    public PickerMediaParameter picture() {
        type = "image/*";
        return this;
    }

    public PickerMediaParameter video() {
        type = "video/*";
        return this;
    }

    public PickerMediaParameter audio() {
        type = "audio/*";
        return this;
    }

    public PickerMediaParameter min(int min) {
        this.min = min;
        return this;
    }

    public PickerMediaParameter max(int max) {
        this.max = max;
        return this;
    }

    public PickerMediaParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
