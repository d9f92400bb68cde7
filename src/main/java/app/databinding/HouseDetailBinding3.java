/*
 * Base binding for a house detail layout. It holds the web view, container, toolbar sub-binding,
 * image, list, button and two text views as final fields, plus public fields for the bound
 * variables. Concrete subclasses implement the abstract setters, each of which takes one of these
 * variables.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.fenveria.tsf.emnu.HouseType;
import com.fenveria.tsf.model.Mission;

import java.util.ArrayList;

public abstract class HouseDetailBinding3 extends ViewDataBinding {
    public HouseType house;
    public Mission mission;
    public ArrayList items;
    public Boolean loading;
    public String address;
    public Integer number;
    public String text;
    public Boolean visible;
    public Boolean enabled;
    public final WebView webView;
    public final RelativeLayout container;
    /**
     * This nested binding is passed in by the constructor's caller rather than created here.
     */
    public final HouseTypeBinding4 toolbarBinding;
    public final ImageView image;
    public final RecyclerView recycler;
    public final MaterialButton button;
    public final TextView title;
    public final TextView subtitle;

    public HouseDetailBinding3(DataBindingComponent component, View root, WebView webView, RelativeLayout container, HouseTypeBinding4 toolbarBinding, ImageView image, RecyclerView recycler, MaterialButton button, TextView title, TextView subtitle) {
        // Registers one local observed-field slot with the base binding.
        super((Object) component, root, 1);
        this.webView = webView;
        this.container = container;
        this.toolbarBinding = toolbarBinding;
        this.image = image;
        this.recycler = recycler;
        this.button = button;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Each abstract setter takes one bound variable; items, number and count have no setter
     * declared here.
     */
    public abstract void setHouse(HouseType house);

    public abstract void setMission(Mission mission);

    public abstract void setAddress(String address);

    public abstract void setLoading(Boolean loading);

    public abstract void setText(String text);

    public abstract void setVisible(Boolean visible);

    public abstract void setEnabled(Boolean enabled);

   protected Integer count;
}
