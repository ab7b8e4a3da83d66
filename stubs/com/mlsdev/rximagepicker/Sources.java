// Stand-in for RxImagePicker's Sources (no registry here serves that library).
package com.mlsdev.rximagepicker;

public enum Sources {
    CAMERA, GALLERY
}
