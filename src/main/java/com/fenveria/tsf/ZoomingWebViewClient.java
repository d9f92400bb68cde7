package com.fenveria.tsf;

import android.webkit.WebView;
import android.webkit.WebViewClient;

// 인터페이스가 아닌, 이벤트 메서드 오버라이딩
public final class ZoomingWebViewClient extends WebViewClient {
    @Override
    public final void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);

        // A null view is skipped; the zoom is applied after every finished page load, including
        // reloads.
        if (view != null) {
            view.zoomBy(0.1f); // 페이지 로드가 끝나면 배율 조정
        }
    }
}
