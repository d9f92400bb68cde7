/*
 * Fills the about screen from a SciAbout whenever the observed value changes: title text, HTML
 * content in a web view, and a header image that Glide loads or that is hidden when absent. Views
 * are looked up on the activity at every change, so its layout must already be set.
 */
package com.fenveria.tsf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.fenveria.tsf.imuse.api.bean.SciAbout;
import com.fenveria.tsf.util.MuseumUiUtil;
import com.fenveria.tsf.util.UiDefaults;

import com.bumptech.glide.Glide;

import kotlin.text.StringsKt;

public final class AboutObserver implements Observer {
    // 동적 클래스 멤버
    public final MainActivity activity; // MainActivity 인스턴스에 대한 참조 (생성자로 전달)

    // 생성자
    public AboutObserver(final MainActivity activity) {
        this.activity = activity;
    }

    // 이벤트 메서드
    @Override
    public final void onChanged(final Object x) {
        // The cast throws ClassCastException if anything but a SciAbout is posted, and a null
        // value leaves every view as it was.
        final SciAbout sciAbout = (SciAbout) x;
        if (sciAbout != null) {
            final ImageView imageView = activity.findViewById(R.id.about_parallax_image);
            final TextView titleView = activity.findViewById(R.id.about_text_title);
            final WebView webview = activity.findViewById(R.id.about_web_view);
            final LinearLayout webViewBacklayer = activity.findViewById(R.id.about_web_view_backlayer);
            final TextView versionView = activity.findViewById(R.id.about_text_version);

            titleView.setText(sciAbout.getTitle());

            int fontSizeInPercent = UiDefaults.DEFAULT_VALUE;
            // The content is passed through MuseumUiUtil.toHtmlWithFontSize before loading, and
            // with a null base URL the WebView uses about:blank as the base.
            webview.loadDataWithBaseURL(null, MuseumUiUtil.toHtmlWithFontSize(sciAbout.getContent()), "text/html", "utf-8", null);

            // 이미지가 없으면 숨기고, 있으면 Glide로 불러와 표시
            if (sciAbout.getImage() == null || sciAbout.getImage().length() == 0 || sciAbout.getImage() == null || StringsKt.isBlank(sciAbout.getImage())) {
                // A null, empty or whitespace-only image string hides the view with GONE, so it
                // takes no layout space.
                imageView.setVisibility(View.GONE);
            } else {
                // This is set back to VISIBLE because an earlier change may have hidden the image.
                imageView.setVisibility(View.VISIBLE);
                Glide.with(activity).load(sciAbout.getImage()).into(imageView);
            }
        }
    }
}
