/*
 * Plays one of two roles, depending on the constructor. Built from an AnimatableTransform, it
 * holds one keyframe animation per transform property and combines their current values into a
 * Matrix, reusing the same Matrix objects on every call. Built from views, it is a view binding
 * whose root is the ConstraintLayout passed as matrix. Every field is typed Object and each method
 * casts to the type it needs, so the animation and matrix methods need the first constructor and
 * getRoot needs the second.
 */
package app.databinding;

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

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.value.ScaleXY;

public final class TransformBinding implements ViewBinding
{

    // The fields hold keyframe animations or views, depending on the constructor used.
    public final Object matrixValues;
    /**
     * In the animation role, matrixB, matrixC and matrixD hold the three skew steps and
     * matrixValues is their shared nine-float scratch array; all four exist only when the
     * transform has a skew.
     */
    public final Object matrixB;
    public final Object matrixC;
    public final Object matrixD;
    /**
     * Non-final so that addValueCallback can put a callback-driven animation in place of a missing
     * one.
     */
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
     * A property gets an animation only when the transform defines it; otherwise its field stays
     * null and the matrix methods skip that step.
     */
    public TransformBinding(AnimatableTransform transform)
    {
        matrix = new Matrix();
        anchorPoint = transform.getAnchorPoint() == null ? null : transform.getAnchorPoint().createAnimation();
        position = transform.getPosition() == null ? null : transform.getPosition().createAnimation();
        scale = transform.getScale() == null ? null : transform.getScale().createAnimation();
        this.rotation = transform.getRotation() == null ? null : transform.getRotation().createAnimation();
        // The skew is cast to FloatKeyframeAnimation because getMatrix reads it with
        // getFloatValue.
        this.skew = transform.getSkew() == null ? null : (FloatKeyframeAnimation)transform.getSkew().createAnimation();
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
        this.skewAxis = transform.getSkewAngle() == null ? null : (FloatKeyframeAnimation)transform.getSkewAngle().createAnimation();
        // When the transform has no opacity this field keeps its default null, which is possible
        // only because it is not final.
        if(transform.getOpacity() != null) {
            opacity = transform.getOpacity().createAnimation();
        }
        this.startOpacity = transform.getStartOpacity() == null ? null : transform.getStartOpacity().createAnimation();
        this.endOpacity = transform.getEndOpacity() == null ? null : transform.getEndOpacity().createAnimation();
    }

    /**
     * Returns whether the property was recognised. Anchor point, position, scale, rotation and
     * opacity get a new callback-only animation when none exists, seeded with an origin point, a
     * default ScaleXY, 0 degrees or 100. The opacity branch matches only a property that is the
     * same object as the boxed integer 3. Split X or Y position, start and end opacity, skew and
     * skew angle are accepted only when their animation already exists; otherwise the method
     * returns false.
     */
    public boolean addValueCallback(Object property, LottieValueCallback callback)
    {
        if(property == LottieProperty.TRANSFORM_ANCHOR_POINT)
        {
            if(anchorPoint == null)
                anchorPoint = new ValueCallbackKeyframeAnimation(callback, new PointF());
            else
                ((BaseKeyframeAnimation)anchorPoint).setValueCallback(callback);
        } else
        if(property == LottieProperty.TRANSFORM_POSITION)
        {
            if(position == null)
                position = new ValueCallbackKeyframeAnimation(callback, new PointF());
            else
                ((BaseKeyframeAnimation)position).setValueCallback(callback);
        } else
        if(property == LottieProperty.TRANSFORM_POSITION_X && (position instanceof SplitDimensionPathKeyframeAnimation))
            ((SplitDimensionPathKeyframeAnimation)position).setXValueCallback(callback);
        else
        if(property == LottieProperty.TRANSFORM_POSITION_Y && (position instanceof SplitDimensionPathKeyframeAnimation))
            ((SplitDimensionPathKeyframeAnimation)position).setYValueCallback(callback);
        else
        if(property == LottieProperty.TRANSFORM_SCALE)
        {
            if(scale == null)
                scale = new ValueCallbackKeyframeAnimation(callback, new ScaleXY());
            else
                ((BaseKeyframeAnimation)scale).setValueCallback(callback);
        } else
        if(property == LottieProperty.TRANSFORM_ROTATION)
        {
            if(rotation == null)
                rotation = new ValueCallbackKeyframeAnimation(callback, Float.valueOf(0.0F));
            else
                ((BaseKeyframeAnimation)rotation).setValueCallback(callback);
        } else if ((Object) property == Integer.valueOf(3))
        {
            if (opacity == null)
                opacity = new ValueCallbackKeyframeAnimation(callback, 100);
            else
                ((BaseKeyframeAnimation) opacity).setValueCallback(callback);
        } else if(property == LottieProperty.TRANSFORM_START_OPACITY && startOpacity != null)
            ((BaseKeyframeAnimation)startOpacity).setValueCallback(callback);
        else if(property == LottieProperty.TRANSFORM_END_OPACITY && endOpacity != null)
            ((BaseKeyframeAnimation)endOpacity).setValueCallback(callback);
        else if(property == LottieProperty.TRANSFORM_SKEW && skew != null)
            ((FloatKeyframeAnimation)skew).setValueCallback(callback);
        else if(property == LottieProperty.TRANSFORM_SKEW_ANGLE && skewAxis != null)
            ((FloatKeyframeAnimation)skewAxis).setValueCallback(callback);
        else
            return false;
        return true;
    }

    /**
     * Each fill writes only five of the nine entries, so the array is zeroed between fills; it
     * exists only when a skew was present at construction.
     */
    public void clearMatrixValues() {
        for(int i = 0; i < 9; i++)
            ((float[])matrixValues)[i] = 0.0F;
    }

    /**
     * Each field takes a view from the inflated layout, and matrix becomes the root that getRoot
     * returns.
     */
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


    /**
     * Registers the nine animation fields with the layer in a fixed order: opacity, start and end
     * opacity, anchor point, position, scale, rotation, skew, skew angle.
     */
    public void addAnimations(BaseLayer animationcollector)
    {
        animationcollector.addAnimation((BaseKeyframeAnimation)opacity);
        animationcollector.addAnimation((BaseKeyframeAnimation)startOpacity);
        animationcollector.addAnimation((BaseKeyframeAnimation)endOpacity);
        animationcollector.addAnimation((BaseKeyframeAnimation)anchorPoint);
        animationcollector.addAnimation((BaseKeyframeAnimation)position);
        animationcollector.addAnimation((BaseKeyframeAnimation)scale);
        animationcollector.addAnimation((BaseKeyframeAnimation)rotation);
        animationcollector.addAnimation((FloatKeyframeAnimation)skew);
        animationcollector.addAnimation((FloatKeyframeAnimation)skewAxis);
    }

    /**
     * Subscribes the listener to each animation that exists, skipping null fields, so one listener
     * hears every transform change.
     */
    public void addListener(BaseKeyframeAnimation.AnimationListener animationlistener)
    {
        if(opacity != null)
            ((BaseKeyframeAnimation)opacity).addUpdateListener(animationlistener);
        if(startOpacity != null)
            ((BaseKeyframeAnimation)startOpacity).addUpdateListener(animationlistener);
        if(endOpacity != null)
            ((BaseKeyframeAnimation)endOpacity).addUpdateListener(animationlistener);
        if(anchorPoint != null)
            ((BaseKeyframeAnimation)anchorPoint).addUpdateListener(animationlistener);
        if(position != null)
            ((BaseKeyframeAnimation)position).addUpdateListener(animationlistener);
        if(scale != null)
            ((BaseKeyframeAnimation)scale).addUpdateListener(animationlistener);
        if(rotation != null)
            ((BaseKeyframeAnimation)rotation).addUpdateListener(animationlistener);
        if(skew != null)
            ((FloatKeyframeAnimation)skew).addUpdateListener(animationlistener);
        if(skewAxis != null)
        {
            ((FloatKeyframeAnimation)skewAxis).addUpdateListener(animationlistener);
            return;
        }
    }

    /**
     * Rebuilds the shared matrix and returns that same instance, so a caller that keeps it sees it
     * change on the next call. Every step is a pre-operation, so a point is moved in the reverse
     * order of the code: by minus the anchor point, then scaled, skewed, rotated and finally
     * translated by the position. Neutral steps such as position (0,0), rotation 0 or scale (1,1)
     * are skipped.
     */
    public Matrix getMatrix()
    {
        ((Matrix)matrix).reset();
        if(position != null)
        {
            PointF pointf = (PointF)((BaseKeyframeAnimation)position).getValue();
            if(pointf.x != 0.0F || pointf.y != 0.0F)
                ((Matrix)matrix).preTranslate(pointf.x, pointf.y);
        }
        if (rotation != null)
        {
            float f;
            // A rotation added through addValueCallback is not a FloatKeyframeAnimation, so its
            // value is read as a boxed Float instead.
            if (rotation instanceof ValueCallbackKeyframeAnimation)
                f = ((Float) ((BaseKeyframeAnimation) rotation).getValue()).floatValue();
            else
                f = ((FloatKeyframeAnimation) rotation).getFloatValue();

            if (f != 0.0F)
                ((Matrix) matrix).preRotate(f);
        }
        if(skew != null)
        {
            // The axis becomes a rotation by 90 minus the skew angle. A missing axis uses cos 0
            // and sin 1, the same result as an angle of 0, since cos 90° = 0 and sin 90° = 1.
            float cosAngle = skewAxis == null ? 0.0F : (float)Math.cos(Math.toRadians(-((FloatKeyframeAnimation)skewAxis).getFloatValue() + 90F));
            float sinAngle = skewAxis == null ? 1.0F : (float)Math.sin(Math.toRadians(-((FloatKeyframeAnimation)skewAxis).getFloatValue() + 90F));

            // Shear factor: a skew of 45 degrees gives tan 1, so in the rotated frame y moves by
            // one unit per unit of x.
            float tanAxis = (float)Math.tan(Math.toRadians(((FloatKeyframeAnimation)skew).getFloatValue()));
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
            // This third fill is the inverse of the first rotation. After it, matrixC becomes C·B
            // and matrixD becomes D·C·B, so a point passes through B first, and the combined skew
            // is prepended to the running matrix.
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
            ScaleXY scalexy = (ScaleXY)((BaseKeyframeAnimation)scale).getValue();
            if(scalexy.getScaleX() != 1.0F || scalexy.getScaleY() != 1.0F)
                ((Matrix)matrix).preScale(scalexy.getScaleX(), scalexy.getScaleY());
        }
        if(anchorPoint != null)
        {
            PointF pointf1 = (PointF)((BaseKeyframeAnimation)anchorPoint).getValue();
            if(pointf1.x != 0.0F || pointf1.y != 0.0F)
                ((Matrix)matrix).preTranslate(-pointf1.x, -pointf1.y);
        }
        return (Matrix)matrix;
    }

    /**
     * Builds the matrix for one repeater copy, with each step scaled by amount. Position is
     * multiplied, scale is raised to the power amount, and rotation is multiplied and applied
     * about the anchor point. For amount 2, position (10, 5) and scale 1.5 give a translation of
     * (20, 10) and a scale of 2.25. Skew and opacity play no part.
     */
    public Matrix getMatrixForRepeater(float amount)
    {
        PointF anchorPt = null;
        PointF position = this.position == null ? null : (PointF)((BaseKeyframeAnimation)this.position).getValue();
        ScaleXY scale = this.scale == null ? null : (ScaleXY)((BaseKeyframeAnimation)this.scale).getValue();
        ((Matrix)matrix).reset();
        if(position != null)
            ((Matrix)matrix).preTranslate(position.x * amount, position.y * amount);
        if(scale != null)
        {
            double scaleXPowered = Math.pow(scale.getScaleX(), amount);
            double scaleYPowered = Math.pow(scale.getScaleY(), amount);
            ((Matrix)matrix).preScale((float)scaleXPowered, (float)scaleYPowered);
        }
        if (rotation != null) {
            float rotationAmount = ((Float) ((BaseKeyframeAnimation) rotation).getValue()).floatValue();

            // Here the anchor point serves only as the rotation pivot; it is not subtracted as in
            // getMatrix.
            anchorPt = this.anchorPoint == null ? null : (PointF) ((BaseKeyframeAnimation) anchorPoint).getValue();

            ((Matrix) matrix).preRotate(rotationAmount * amount,
                    anchorPt == null ? 0.0F : anchorPt.x,
                    anchorPt == null ?  0.0F : anchorPt.y);
        }
        return (Matrix)matrix;
    }

    /**
     * Valid only for the view-built instance, whose matrix field holds the root ConstraintLayout.
     */
    @NonNull
    @Override
    public View getRoot() {
        return (ConstraintLayout) matrix;
    }
}
