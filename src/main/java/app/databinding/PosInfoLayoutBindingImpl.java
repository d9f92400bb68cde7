/*
 * Concrete binding that turns a PosInfo position snapshot into twelve labelled text lines. The
 * public constructor collects the 13 tagged views with mapBindings, and the private one splits
 * them between the base class and disToPathView. setPosInfo, or setVariable with id 122, stores
 * the object, sets bit 0x1 and requests a rebind. executeBindings then takes and clears the flags
 * under the lock, formats each value into a string and writes all twelve TextViews together.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.gms.maps.model.LatLng;
import com.fenveria.tsf.model.PosInfo;

public final class PosInfoLayoutBindingImpl extends PosInfoBindingBase  {

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2, so the
     * first pass is a full rebind.
     */
    public long dirtyFlags = -1L;
    public final android.widget.TextView disToPathView;

    public PosInfoLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree and returns an array of 13 slots indexed by the binding
        // tags in the layout. Slot 0 is the root ConstraintLayout and slot 12 is the
        // distance-to-path view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, null));
    }
    private PosInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 11 go to the base class in its parameter order, which is not index order.
        // Swapping two of these casts would send a value to the wrong view.
        super(bindingComponent, root, (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.disToPathView = (android.widget.TextView) bindings[12];
        // Each view's binding tag is cleared once the view has been mapped.
        this.disToPathView.setTag(null);
        this.floorView.setTag(null);
        this.indoorPosView.setTag(null);
        this.gpsAccView.setTag(null);
        this.indoorAccView.setTag(null);
        this.floorCView.setTag(null);
        this.gpsPosView.setTag(null);
        this.floorIdView.setTag(null);
        this.statusView.setTag(null);
        this.userPosView.setTag(null);
        this.bearingView.setTag(null);
        this.posOnPathView.setTag(null);
        // setRootTag stores this binding on the root view; invalidateAll then schedules the first
        // binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, the full-rebind bit inside the 0x3 mask that executeBindings
                // checks.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 122 is the PosInfo variable; other ids return false and change nothing. A non-null
        // value that is not a PosInfo throws ClassCastException at the cast.
        if (122 == variableId) {
            setPosInfo((PosInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPosInfo(PosInfo posInfo) {
        this.mPosInfo = posInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about the change, and requestRebind schedules
        // executeBindings rather than binding right away.
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id. Nothing inside PosInfo is observed, so changes to the
        // object's contents only appear after setPosInfo or invalidateAll.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PosInfo posInfo = this.mPosInfo;
        // Either 0x1 or 0x2 means the whole PosInfo is reformatted; all the strings are built
        // together.
        long posInfoChanged = dirtyFlags & 0x3L;
        boolean indoorAccMissing;
        String statusString;
        String userPosString;
        String gpsPosString;
        String floorString;
        String gpsAccString;
        String floorIdString;
        String bearingString;
        String indoorPosString;
        String indoorAccString;
        String posOnPathString;
        String disToPathString;
        String floorCString;

        if (posInfoChanged != 0) {
            LatLng pointOnPath;
            String floorId;
            Double disToPath;
            LatLng indoorPos;
            Float gpsAcc;
            boolean indoor;
            Float floorC;
            Integer floor;
            Float indoorAcc;
            Float bearing;
            LatLng userPos;
            LatLng gpsPos;
            // A null PosInfo takes the else branch, where every value is null and indoor is false.
            // The status then reads "Status: outdoor" and lines built with + print null, such as
            // "GPS accuracy: null".
            if (posInfo != null) {
                pointOnPath = posInfo.getPointOnPath();
                floorId = posInfo.getFloorId();
                disToPath = posInfo.getDisToPath();
                indoorPos = posInfo.getIndoorPos();
                gpsAcc = posInfo.getGpsAcc();
                floorC = posInfo.getFloorC();
                floor = posInfo.getFloor();
                indoorAcc = posInfo.getIndoorAcc();
                bearing = posInfo.getBearing();
                userPos = posInfo.getUserPos();
                gpsPos = posInfo.getGpsPos();
                indoor = posInfo.getIndoor();
            } else {
                indoor = false;
                indoorAcc = null;
                bearing = null;
                userPos = null;
                gpsPos = null;
                pointOnPath = null;
                floorId = null;
                floorC = null;
                floor = null;
                disToPath = null;
                indoorPos = null;
                gpsAcc = null;
            }

            if (posInfoChanged != 0) {
                // Records which way indoor went, as bit 0x20 or 0x10 on the local copy.
                dirtyFlags |= indoor ? 0x20L : 0x10L;
            }

            // a missing position is shown as 0,0
            double pointOnPathLat;
            double pointOnPathLng;
            if (pointOnPath != null) {
                pointOnPathLng = pointOnPath.longitude;
                pointOnPathLat = pointOnPath.latitude;
            } else {
                pointOnPathLng = 0.0;
                pointOnPathLat = 0.0;
            }

            // The floor id and floor lines are built with StringJoins helpers rather than with +.
            floorIdString = android.support.v4.media.StringJoins.concat("Floor Id: ", floorId);
            // With +, a null boxed value prints as null and a number prints through its toString,
            // so a disToPath of 3.2 gives "(Re-Direct is 5m)DisToPath: 3.2".
            disToPathString = "(Re-Direct is 5m)DisToPath: " + disToPath;
            gpsAccString = "GPS accuracy: " + gpsAcc;
            floorCString = "Floor certainty: " + floorC;
            floorString = android.support.v4.media.StringJoins.join("Floor:", floor);
            indoorAccString = "Indoor accuracy: " + indoorAcc;
            bearingString = "Bearing: " + bearing;
            // The indoor flag picks "indoor" or "outdoor" for the status line.
            String indoorState = indoor ? "indoor" : "outdoor";

            double indoorPosLat;
            double indoorPosLng;
            if (indoorPos != null) {
                indoorPosLat = indoorPos.latitude;
                indoorPosLng = indoorPos.longitude;
            } else {
                indoorPosLat = 0.0;
                indoorPosLng = 0.0;
            }

            double userPosLng;
            double userPosLat;
            if (userPos != null) {
                userPosLng = userPos.longitude;
                userPosLat = userPos.latitude;
            } else {
                userPosLat = 0.0;
                userPosLng = 0.0;
            }

            double gpsPosLat;
            double gpsPosLng;
            if (gpsPos != null) {
                gpsPosLng = gpsPos.longitude;
                gpsPosLat = gpsPos.latitude;
            } else {
                gpsPosLng = 0.0;
                gpsPosLat = 0.0;
            }

            // Coordinates are narrowed from double to float before printing, so fewer significant
            // digits appear in the text.
            float pointOnPathLngF = (float) pointOnPathLng;
            float pointOnPathLatF = (float) pointOnPathLat;
            indoorAccMissing = indoorAccString == null;
            statusString = "Status: ".concat(indoorState);
            float indoorPosLatF = (float) indoorPosLat;
            float indoorPosLngF = (float) indoorPosLng;
            float userPosLngF = (float) userPosLng;
            float userPosLatF = (float) userPosLat;
            float gpsPosLngF = (float) gpsPosLng;
            float gpsPosLatF = (float) gpsPosLat;
            // Bit 0x8 or 0x4 records the indoorAccMissing test, and that flag chooses the
            // indoorAccView text below.
            dirtyFlags = (dirtyFlags & 0x3L) != 0 ? dirtyFlags | (indoorAccMissing ? 0x8L : 0x4L) : dirtyFlags;

            // Each position line is the prefix plus the latitude, then passed through
            // StringJoins.withSuffix with ",", then followed by the longitude.
            String posOnPathPrefix = "PosOnPath: " + pointOnPathLatF;
            String indoorPosPrefix = "Indoor pos: " + indoorPosLatF;
            String userPosPrefix = "UserPos: " + userPosLatF;
            String gpsPosPrefix = "GPS pos: " + gpsPosLatF;
            String posOnPathWithComma = android.support.v4.media.StringJoins.withSuffix(posOnPathPrefix, ",");
            String indoorPosWithComma = android.support.v4.media.StringJoins.withSuffix(indoorPosPrefix, ",");
            String userPosWithComma = android.support.v4.media.StringJoins.withSuffix(userPosPrefix, ",");
            String gpsPosWithComma = android.support.v4.media.StringJoins.withSuffix(gpsPosPrefix, ",");
            posOnPathString = posOnPathWithComma + pointOnPathLngF;
            indoorPosString = indoorPosWithComma + indoorPosLngF;
            userPosString = userPosWithComma + userPosLngF;
            gpsPosString = gpsPosWithComma + gpsPosLngF;
        } else {
            // With neither bit set, no string is formatted and no view is written below.
            statusString = null;
            posOnPathString = null;
            indoorPosString = null;
            indoorAccString = null;
            bearingString = null;
            userPosString = null;
            gpsPosString = null;
            floorIdString = null;
            disToPathString = null;
            floorCString = null;
            floorString = null;
            gpsAccString = null;
            indoorAccMissing = false;
        }

        long bindFlags = dirtyFlags & 0x3L;
        // indoorAccView shows "xx" when indoorAccMissing is set and the indoor accuracy line
        // otherwise.
        String indoorAccText = bindFlags != 0 ? indoorAccMissing ? "xx" : indoorAccString : null;
        // All twelve views are written together. TextViewBindingAdapter.setText leaves a view
        // alone when its text is unchanged, so repeated passes with equal values do not reset it.
        if (bindFlags != 0) {
            TextViewBindingAdapter.setText(this.disToPathView, disToPathString);
            TextViewBindingAdapter.setText(this.floorView, floorString);
            TextViewBindingAdapter.setText(this.indoorPosView, indoorPosString);
            TextViewBindingAdapter.setText(this.gpsAccView, gpsAccString);
            TextViewBindingAdapter.setText(this.indoorAccView, indoorAccText);
            TextViewBindingAdapter.setText(this.floorCView, floorCString);
            TextViewBindingAdapter.setText(this.gpsPosView, gpsPosString);
            TextViewBindingAdapter.setText(this.floorIdView, floorIdString);
            TextViewBindingAdapter.setText(this.statusView, statusString);
            TextViewBindingAdapter.setText(this.userPosView, userPosString);
            TextViewBindingAdapter.setText(this.bearingView, bearingString);
            TextViewBindingAdapter.setText(this.posOnPathView, posOnPathString);
        }
    }

}
