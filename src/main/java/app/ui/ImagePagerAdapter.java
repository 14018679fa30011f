/*
 * Supplies ViewPager pages. Each page inflates a layout, loads an image resource id with Glide and
 * shows the caption at the same index. The first four positions also get a title built from two
 * string resources, coloured differently through HTML font tags. Pages are added to the container
 * on creation and removed on destroy. The page view itself serves as the key object, so
 * isViewFromObject is an identity check. The page count follows the image list, so captions needs
 * at least as many entries.
 */
package app.ui;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.cyrivia.birthdaywishes.R;

import java.util.ArrayList;

public final class ImagePagerAdapter extends PagerAdapter {
    public Context context;
    public ArrayList<Integer> images;
    public LayoutInflater inflater;
    public String[] captions;

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The cast assumes the root of the page layout is a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public final int getCount() {
        // A null image list gives zero pages rather than a crash.
        return this.images != null ? this.images.size() : 0;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the view is added to the container explicitly at the end
        // of this method.
        View viewLayout = this.inflater.inflate(R.layout.image_viewpager_layout, container, false);
        AppCompatImageView imgDisplay = viewLayout.findViewById(R.id.viewPagerItem_image1);
        AppCompatTextView titleText = viewLayout.findViewById(R.id.tv_title);
        AppCompatTextView subText = viewLayout.findViewById(R.id.tv_subtext);
        Glide.with(this.context).load(this.images.get(position)).into(imgDisplay);
        // Captions are indexed by the same position, so an array shorter than the image list
        // throws ArrayIndexOutOfBoundsException here.
        subText.setText(this.captions[position]);

        // Two-coloured title for each of the first four pages
        if (position == 0) {
            // The first word is white and the second has the accent colour of its page; strings A
            // and B become "<font color=#FFFFFF>A</font> <font color=#FF79D4>B</font>".
            String s1 = ImagePagerAdapter.colorText(this.context.getString(R.string.birthdayy), "#FFFFFF");
            String s2 = ImagePagerAdapter.colorText(this.context.getString(R.string.CAKE), "#FF79D4");
            String combined = s1 + " " + s2;
            String doublecom = combined;
            titleText.setText(Html.fromHtml(doublecom));
        } else if (position == 1) {
            String s1 = ImagePagerAdapter.colorText(this.context.getString(R.string.birthdayy), "#FFFFFF");
            String s2 = ImagePagerAdapter.colorText(this.context.getString(R.string.quotes), "#21B7F9");
            String combined = s1 + " " + s2;
            String doublecom = combined;
            titleText.setText(Html.fromHtml(doublecom));
        } else if (position == 2) {
            String s1 = ImagePagerAdapter.colorText(this.context.getString(R.string.birthdayy), "#FFFFFF");
            String s2 = ImagePagerAdapter.colorText(this.context.getString(R.string.cards), "#00E090");
            String combined = s1 + " " + s2;
            String doublecom = combined;
            titleText.setText(Html.fromHtml(doublecom));
        } else if (position == 3) {
            String s1 = ImagePagerAdapter.colorText(this.context.getString(R.string.age), "#FFFFFF");
            String s2 = ImagePagerAdapter.colorText(this.context.getString(R.string.calculator), "#FCDB5C");
            String combined = s1 + " " + s2;
            String doublecom = combined;
            titleText.setText(Html.fromHtml(doublecom));
        }
        // Positions 4 and above skip the title block and keep the text that the layout itself
        // defines.
        container.addView(viewLayout);
        return viewLayout;
    }

    public static String colorText(String textToColor, String stringCode) {
        // Builds a font tag for Html.fromHtml, for example colorText("Hi", "#FFFFFF") gives "<font
        // color=#FFFFFF>Hi</font>".
        return "<font color=" + stringCode + ">" + textToColor + "</font>";
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the inflated view as the key
        // object.
        return view == ((RelativeLayout) object);
    }

    public ImagePagerAdapter(Context context, ArrayList<Integer> imageList, String[] title) {
        this.context = context;
        // The inflater is fetched once here and reused for every page.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.images = imageList;
        this.captions = title;
    }


}
