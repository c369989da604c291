// A stand-in for the nend AdMob mediation adapter's NendExtrasBundleBuilder (not served): builds
// the extras bundle with the chosen native ad format.
package com.google.ads.mediation.nend;

import android.os.Bundle;

public class NendExtrasBundleBuilder {
    private NendMediationAdapter.FormatType nativeAdsType;

    public NendExtrasBundleBuilder setNativeAdsType(NendMediationAdapter.FormatType type) {
        nativeAdsType = type;
        return this;
    }

    public Bundle build() {
        Bundle bundle = new Bundle();
        if (nativeAdsType != null) bundle.putString("key_native_ads_format_type", nativeAdsType.name());
        return bundle;
    }
}
