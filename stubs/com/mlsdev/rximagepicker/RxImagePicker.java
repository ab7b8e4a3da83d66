// Stand-in for RxImagePicker (no registry here serves that library): starts HiddenActivity, which
// asks the system camera or gallery for an image and hands the picked Uri back here.
package com.mlsdev.rximagepicker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxImagePicker {
    private static PublishSubject<Uri> pending;
    private final Context context;

    private RxImagePicker(Context context) {
        this.context = context;
    }

    public static RxImagePicker with(Context context) {
        return new RxImagePicker(context);
    }

    /**
     * Emits the picked image's Uri once and completes; a cancelled pick completes with nothing, and
     * a pick that no camera or gallery app can take ends with that error.
     */
    public Observable<Uri> requestImage(Sources source) {
        pending = PublishSubject.create();
        Intent intent = new Intent(context, HiddenActivity.class);
        intent.putExtra(HiddenActivity.SOURCE, source.name());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return pending;
    }

    static void onImagePicked(Uri uri) {
        PublishSubject<Uri> subject = pending;
        pending = null;
        if (subject == null) {
            return;
        }
        if (uri != null) {
            subject.onNext(uri);
        }
        subject.onComplete();
    }

    static void onImagePickFailed(Throwable error) {
        PublishSubject<Uri> subject = pending;
        pending = null;
        if (subject != null) {
            subject.onError(error);
        }
    }
}
