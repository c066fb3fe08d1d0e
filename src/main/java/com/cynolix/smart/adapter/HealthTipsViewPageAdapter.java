/*
 * Feeds a ViewPager with tip banners from myItemList, repeating them many times so paging appears
 * endless. getCount multiplies the real size, and instantiateItem maps each virtual position back
 * to a real item. It builds that item's view, resolving the picture and link through language keys
 * and falling back to the item's own fields. It also wires a click that hands the link to toSub,
 * which either opens a deep link for product URLs of one pattern or starts WebViewActivity.
 */
package com.cynolix.smart.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.cynolix.setting.R;
import com.cynolix.smart.WebViewActivity;
import com.cynolix.smart.base.BaseActivity;
import com.cynolix.smart.entiy.HealthTipsItem;
import com.cynolix.smart.utils.EmbeddingPointsKt;
import com.cynolix.smart.utils.LanguageUtilsKt;
import com.cynolix.smart.utils.ScreenUtils;
import com.cynolix.smart.utils.UploadIconUtilsKt;

import java.util.List;

public class HealthTipsViewPageAdapter  extends PagerAdapter {
    private List<HealthTipsItem> myItemList;
    /**
     * Multiplier applied to the real item count in getCount; with 4 items the pager reports 20000
     * pages. It is public and non-final, so changing it alters the count for every adapter.
     */
    public static int mLooperCount = 5000;//无限轮播量

    @Override
    public int getCount() {
        // A single item is not repeated, so one banner cannot be swiped past itself; an empty or
        // null list gives 0 * 5000 = 0 pages.
        return getRealCount()==1?1:(getRealCount() * mLooperCount);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Maps the virtual page back to a list index: with 3 items, page 7 gives 7 % 3 = 1. This
        // relies on getCount being above zero, since an empty list would divide by zero here.
        final int finalPosition = position % getRealCount();
        View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_healthtip_view, null);//body布局
        ImageView imageView=rootView.findViewById(R.id.item_image);//body image
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // A lone banner gets no right margin; otherwise a 12dp gap is converted to pixels for the
        // current screen.
        params.rightMargin=myItemList.size()==1?0:ScreenUtils.dip2px(container.getContext(),12f);
        // Localized values are looked up first through language keys; an empty result falls back
        // to the item's plain picture or link below.
        String pictureKey=LanguageUtilsKt.getLanguageKey(myItemList.get(finalPosition).getPictureKey());
        String linkUrlKey=LanguageUtilsKt.getLanguageKey(myItemList.get(finalPosition).getLinkKey());
        String pictureHttps=LanguageUtilsKt.getShowText(pictureKey,container.getContext());
        String linkUrl=LanguageUtilsKt.getShowText(linkUrlKey,container.getContext());
        if(TextUtils.isEmpty(pictureHttps)){
            pictureHttps=myItemList.get(finalPosition).getPicture();
        }
        if(TextUtils.isEmpty(linkUrl)){
            linkUrl=myItemList.get(finalPosition).getLink();
        }
        String title=myItemList.get(finalPosition).getTitle();
        UploadIconUtilsKt.info("HealthTipsViewPageAdapt","instantiateItem: "+pictureHttps);
        // Copied into a final local so the anonymous click listener can capture it.
        String finalLinkUrl = linkUrl;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UploadIconUtilsKt.info("HealthTipsViewPageAdapt","onClick: "+ finalLinkUrl);
                // The cast assumes the pager sits in a BaseActivity; any other context type throws
                // ClassCastException on click.
                BaseActivity context= (BaseActivity) container.getContext();
                toSub(context, finalLinkUrl,title);
            }
        });
        rootView.setTag(title);
        // Clips drawing to the view's outline, such as a rounded background shape.
        imageView.setClipToOutline(true);
        container.addView(rootView);
        return rootView;
    }

    /**
     * Opens a tip link. The web-view intent carries a three-element array of url, name and the
     * source tag "healthTips", plus a page name for tracking.
     */
    public void toSub(BaseActivity context,String url,String name){
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.KEY_URL, new String[]{url, name,"healthTips"});
        intent.putExtra("KEY_FirstPageName",EmbeddingPointsKt.getPageViewName("PersonalCenterPage","BannerDetailPage"));
        // Product URLs take the id between the last slash and ".html": for .../product/123.html,
        // originUrl ends in /123 and skuId is 123, which is embedded in a deep-link Uri.
        if(url.contains("https://item.m.jd.com/product/")){
            try{
                String originUrl=url.substring(0,url.indexOf(".html"));
                String skuId=originUrl.substring(originUrl.lastIndexOf("/")+1);
                Uri uri = Uri.parse("openapp.jdmobile://virtual?params=%7B%22sourceValue%22:%220_productDetail_97%22,%22des%22:%22productDetail%22,%22skuId%22:%22"+skuId+"%22,%22category%22:%22jump%22,%22sourceType%22:%22PCUBE_CHANNEL%22%7D");
                Intent intent2 = new Intent(Intent.ACTION_VIEW,uri);
                context.startActivity(intent2);
            }catch (Exception e){
                context.startActivity(intent);
            }
        }else{
            context.startActivity(intent);
        }
    }

    /**
     * 获取轮播图真实长度
     */
    private int getRealCount() {
        // A null list counts as empty, which makes getCount return 0.
        return myItemList == null ? 0 : myItemList.size();
    }
}
