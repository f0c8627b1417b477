/*
 * Loads one native feed ad through the mediation SDK and publishes the outcome as LiveData. The
 * constructor creates and starts a loader for the first slot id. requestAd starts a load whose
 * listener posts either the first returned ad to getAd or an error to getAdError, on which
 * observers react. The config takes whatever activity setActivity last stored, so setActivity
 * should run before requestAd.
 */
package com.belvilin.ads;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.Arrays;
import java.util.List;

public class FeedAdViewModel extends AndroidViewModel {
    private MMAdFeed mmAdFeed;
    /**
     * Indexes 0 and 1 both resolve to AD_FEED_TAG_ID, and any other index passed to initAdFeed
     * throws IndexOutOfBoundsException.
     */
    private List<String> feedIdList = Arrays.asList(Constants.AD_FEED_TAG_ID, Constants.AD_FEED_TAG_ID);
    private MutableLiveData<MMFeedAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    private Activity mActivity;

    public MutableLiveData<MMFeedAd> getAd() {
        return mAd;
    }

    public MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }

    public FeedAdViewModel(Application application) {
        super(application);
        initAdFeed(0);
    }

    public void initAdFeed(int index) {
        mmAdFeed = new MMAdFeed(getApplication(), feedIdList.get(index));
        mmAdFeed.onCreate();
    }

    public void requestAd() {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageWidth = 240;
        adConfig.imageHeight = 240;
        adConfig.adCount = 1;
        adConfig.setFeedActivity(mActivity);
        mmAdFeed.load(adConfig, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoaded(List<MMFeedAd> list) {
                // A null or empty result is reported as a local error code -100, so observers of
                // getAdError still get an answer instead of mAd simply staying unchanged.
                if (list == null || list.size() == 0) {
                    mAdError.setValue(new MMAdError(-100));
                    return;
                }
                mAd.setValue(list.get(0));
            }

            @Override
            public void onFeedAdLoadError(MMAdError error) {
                mAdError.setValue(error);
            }
        });
    }

    public void setActivity(Activity activity){
        mActivity = activity;
    }
}
