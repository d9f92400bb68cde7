package app.databinding;

import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The class is used in two unrelated ways. The single-argument constructor fills the fields with
 * animations and matrices, and every method except getRoot assumes that form. getRoot casts matrix
 * to ConstraintLayout, so it works only for instances made by the view constructor.
 */
public final class TransformBinding implements ViewBinding
{

    // The fields hold keyframe animations or views, depending on the constructor used.
    public final Object matrixValues;
    public final Object matrixB;
    public final Object matrixC;
    public final Object matrixD;
    public Object anchorPoint;
    public final Object startOpacity;
    public Object position;
    public Object scale;
    public Object rotation;
    public final Object skewAxis;
    public final Object skew;
    public final Object matrix;
    public Object opacity;
    public final Object endOpacity;

    /**
     * Each part that is absent leaves its field null, and getMatrix skips null parts. Only matrix
     * is always allocated.
     */
    public TransformBinding(o.d transform)
    {
        matrix = new Matrix();
        anchorPoint = transform.a == null ? null : transform.a.h();
        position = transform.b == null ? null : transform.b.h();
        scale = transform.c == null ? null : transform.c.h();
        this.rotation = transform.d == null ? null : transform.d.h();
        this.skew = transform.f == null ? null : (l.i_2)transform.f.h();
        // The scratch matrices and the 9-float array exist only when skew is present.
        // clearMatrixValues must therefore only run on that path.
        if(this.skew != null) {
            matrixB = new Matrix();
            matrixC = new Matrix();
            matrixD = new Matrix();
            matrixValues = new float[9];
        } else {
            matrixB = null;
            matrixC = null;
            matrixD = null;
            this.matrixValues = null;
        }
        this.skewAxis = transform.g == null ? null : (l.i_2)transform.g.h();
        // When absent, opacity is left null. It is not final, so addValueCallback can create it
        // later.
        if(transform.e != null) {
            opacity = transform.e.h();
        }
        this.startOpacity = transform.h == null ? null : transform.h.h();
        this.endOpacity = transform.i == null ? null : transform.i.h();
    }

    /**
     * Returns false when the property is not recognised or the part it targets is missing. A null
     * anchor, position, scale, rotation or opacity gets a new holder with a default value. Start
     * and end opacity, skew and skew axis accept a callback only if they already exist.
     */
    public boolean addValueCallback(ColorFilter property, u.c_2 callback)
    {
        if(property == com.airbnb.lottie.a0_2.a)
        {
            if(anchorPoint == null)
                anchorPoint = new l.p_2(callback, new PointF());
            else
                ((l.e)anchorPoint).k(callback);
        } else
        if(property == com.airbnb.lottie.a0_2.b)
        {
            if(position == null)
                position = new l.p_2(callback, new PointF());
            else
                ((l.e)position).k(callback);
        } else
        if(property == com.airbnb.lottie.a0_2.c && (position instanceof l.o_2))
            ((l.o_2)position).m = callback;
        else
        if(property == com.airbnb.lottie.a0_2.d && (position instanceof l.o_2))
            ((l.o_2)position).n = callback;
        else
        if(property == com.airbnb.lottie.a0_2.j)
        {
            if(scale == null)
                scale = new l.p_2(callback, new u.d());
            else
                ((l.e)scale).k(callback);
        } else
        if(property == com.airbnb.lottie.a0_2.k)
        {
            if(rotation == null)
                rotation = new l.p_2(callback, Float.valueOf(0.0F));
            else
                ((l.e)rotation).k(callback);
        } else if ((Object) property == Integer.valueOf(3))
        {
            if (opacity == null)
                opacity = new l.p_2(callback, 100);
            else
                ((l.e) opacity).k(callback);
        } else if(property == com.airbnb.lottie.a0_2.x && startOpacity != null)
            ((l.e)startOpacity).k(callback);
        else if(property == com.airbnb.lottie.a0_2.y && endOpacity != null)
            ((l.e)endOpacity).k(callback);
        else if(property == com.airbnb.lottie.a0_2.l && skew != null)
            ((l.i_2)skew).k(callback);
        else if(property == com.airbnb.lottie.a0_2.m && skewAxis != null)
            ((l.i_2)skewAxis).k(callback);
        else
            return false;
        return true;
    }

    public void clearMatrixValues() {
        for(int i = 0; i < 9; i++)
            ((float[])matrixValues)[i] = 0.0F;
    }

    public TransformBinding(ConstraintLayout matrix, ConstraintLayout matrixB, ConstraintLayout matrixC, ConstraintLayout matrixD, ConstraintLayout matrixValues, FrameLayout anchorPoint, ImageView position, ImageView scale, ImageView rotation, ImageView opacity, View skew, RelativeLayout skewAxis, Spinner startOpacity, Toolbar endOpacity) {
        this.matrix = matrix;
        this.matrixB = matrixB;
        this.matrixC = matrixC;
        this.matrixD = matrixD;
        this.matrixValues = matrixValues;
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.skew = skew;
        this.skewAxis = skewAxis;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }


    public void addAnimations(q.c_2 animationcollector)
    {
        // Unlike addListener, null parts are passed to d without a check.
        animationcollector.d((l.e)opacity);
        animationcollector.d((l.e)startOpacity);
        animationcollector.d((l.e)endOpacity);
        animationcollector.d((l.e)anchorPoint);
        animationcollector.d((l.e)position);
        animationcollector.d((l.e)scale);
        animationcollector.d((l.e)rotation);
        animationcollector.d((l.i_2)skew);
        animationcollector.d((l.i_2)skewAxis);
    }

    public void addListener(l.a_2 animationlistener)
    {
        if(opacity != null)
            ((l.e)opacity).a(animationlistener);
        if(startOpacity != null)
            ((l.e)startOpacity).a(animationlistener);
        if(endOpacity != null)
            ((l.e)endOpacity).a(animationlistener);
        if(anchorPoint != null)
            ((l.e)anchorPoint).a(animationlistener);
        if(position != null)
            ((l.e)position).a(animationlistener);
        if(scale != null)
            ((l.e)scale).a(animationlistener);
        if(rotation != null)
            ((l.e)rotation).a(animationlistener);
        if(skew != null)
            ((l.i_2)skew).a(animationlistener);
        if(skewAxis != null)
        {
            ((l.i_2)skewAxis).a(animationlistener);
            return;
        }
    }

    /**
     * Every step is a pre-operation, so a point passes through them in reverse: anchor offset,
     * scale, skew, rotation, then position. With anchor (10,0) and position (50,0), the point
     * (10,0) maps to (0,0) and then to (50,0). The returned object is the shared field and is
     * reset on every call.
     */
    public Matrix getMatrix()
    {
        ((Matrix)matrix).reset();
        if(position != null)
        {
            PointF pointf = (PointF)((l.e)position).f();
            if(pointf.x != 0.0F || pointf.y != 0.0F)
                ((Matrix)matrix).preTranslate(pointf.x, pointf.y);
        }
        if (rotation != null)
        {
            float f;
            // A rotation created by addValueCallback holds a Float read through f(). Any other
            // rotation is read through l().
            if (rotation instanceof l.p_2)
                f = ((Float) ((l.e) rotation).f()).floatValue();
            else
                f = ((l.i_2) rotation).l();

            if (f != 0.0F)
                ((Matrix) matrix).preRotate(f);
        }
        if(skew != null)
        {
            // With no skew axis, the angle is 90°, giving cos 0 and sin 1. An axis of 30° gives an
            // angle of 60°, with cos 0.5 and sin about 0.866.
            float cosAngle = skewAxis == null ? 0.0F : (float)Math.cos(Math.toRadians(-((l.i_2)skewAxis).l() + 90F));
            float sinAngle = skewAxis == null ? 1.0F : (float)Math.sin(Math.toRadians(-((l.i_2)skewAxis).l() + 90F));

            // A skew near ±90° makes tan very large, and the shear grows with it.
            float tanAxis = (float)Math.tan(Math.toRadians(((l.i_2)skew).l()));
            float[] values = (float[])matrixValues;
            // rotate onto the skew axis, shear, then rotate back
            clearMatrixValues();
            values[0] = cosAngle;
            values[1] = sinAngle;
            values[3] = -sinAngle;
            values[4] = cosAngle;
            values[8] = 1.0F;
            ((Matrix)matrixB).setValues(values);
            clearMatrixValues();
            values[0] = 1.0F;
            values[3] = tanAxis;
            values[4] = 1.0F;
            values[8] = 1.0F;
            ((Matrix)matrixC).setValues(values);
            clearMatrixValues();
            values[0] = cosAngle;
            values[1] = -sinAngle;
            values[3] = sinAngle;
            values[4] = cosAngle;
            values[8] = 1.0F;
            ((Matrix)matrixD).setValues(values);
            ((Matrix)matrixC).preConcat((Matrix)matrixB);
            ((Matrix)matrixD).preConcat((Matrix)matrixC);
            ((Matrix)matrix).preConcat((Matrix)matrixD);
        }
        if(scale != null)
        {
            u.d scalexy = (u.d)((l.e)scale).f();
            if(scalexy.a != 1.0F || scalexy.b != 1.0F)
                ((Matrix)matrix).preScale(scalexy.a, scalexy.b);
        }
        if(anchorPoint != null)
        {
            PointF pointf1 = (PointF)((l.e)anchorPoint).f();
            if(pointf1.x != 0.0F || pointf1.y != 0.0F)
                ((Matrix)matrix).preTranslate(-pointf1.x, -pointf1.y);
        }
        return (Matrix)matrix;
    }

    /**
     * This version scales the transform by amount. Position is multiplied, scale is raised to that
     * power and rotation is multiplied. For amount 2, position (10,5) and scale 1.5, the result is
     * a translate of (20,10) and a scale of 2.25. Skew and the anchor offset are not applied, and
     * the anchor is only the rotation pivot.
     */
    public Matrix getMatrixForRepeater(float amount)
    {
        PointF anchorPt = null;
        PointF position = this.position == null ? null : (PointF)((l.e)this.position).f();
        u.d scale = this.scale == null ? null : (u.d)((l.e)this.scale).f();
        ((Matrix)matrix).reset();
        if(position != null)
            ((Matrix)matrix).preTranslate(position.x * amount, position.y * amount);
        if(scale != null)
        {
            double scaleXPowered = Math.pow(scale.a, amount);
            double scaleYPowered = Math.pow(scale.b, amount);
            ((Matrix)matrix).preScale((float)scaleXPowered, (float)scaleYPowered);
        }
        if (rotation != null) {
            // This cast requires rotation to yield a Float through f().
            float rotationAmount = ((Float) ((l.e) rotation).f()).floatValue();

            anchorPt = this.anchorPoint == null ? null : (PointF) ((l.e) anchorPoint).f();

            ((Matrix) matrix).preRotate(rotationAmount * amount,
                    anchorPt == null ? 0.0F : anchorPt.x,
                    anchorPt == null ?  0.0F : anchorPt.y);
        }
        return (Matrix)matrix;
    }

    @NonNull
    @Override
    public View getRoot() {
        return (ConstraintLayout) matrix;
    }
}
