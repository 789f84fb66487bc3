/*
 * Builds a LampSpecsView whose child views come from R.layout.lamp_specs. The constructor
 * registers the instance on its own OnViewChangedNotifier. The first onFinishInflate fires that
 * notifier, which runs onViewChanged to fill the inherited fields by id. Until then every one of
 * those fields is unset.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.syrivel.photometrics.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * LampSpecsView bound to R.layout.lamp_specs: the layout is inflated into the view the first time
 * onFinishInflate runs, then the image, rows and texts are bound.
 */
public final class LampSpecsView_ extends LampSpecsView implements HasViews, OnViewChangedListener {
    /**
     * Makes a repeated onFinishInflate call go straight to the superclass without adding the
     * layout's children a second time.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LampSpecsView_(Context context) {
        super(context);
        init_();
    }

    public static LampSpecsView build(Context context) {
        LampSpecsView_ instance = new LampSpecsView_(context);
        // A view made in code is never inflated from XML, so build triggers the inflate-and-bind
        // step itself; without it the fields would stay null.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.lamp_specs, this);
            // Must come after the inflate call, because before inflation the id lookups in
            // onViewChanged would find nothing.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The instance notifier is swapped in only for the registration, so this listener lands on
        // onViewChangedNotifier_ and the previous global notifier is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        image = hasViews.internalFindViewById(R.id.image);
        imageRow = hasViews.internalFindViewById(R.id.imageRow);
        lampTypeRow = hasViews.internalFindViewById(R.id.lampTypeRow);
        voltageRow = hasViews.internalFindViewById(R.id.voltageRow);
        wattageRow = hasViews.internalFindViewById(R.id.wattageRow);
        lampType240Row = hasViews.internalFindViewById(R.id.lampType240Row);
        baseTypeRow = hasViews.internalFindViewById(R.id.baseTypeRow);
        lampLifeRow = hasViews.internalFindViewById(R.id.lampLifeRow);
        lampType = hasViews.internalFindViewById(R.id.lampType);
        voltage = hasViews.internalFindViewById(R.id.voltage);
        wattage = hasViews.internalFindViewById(R.id.wattage);
        lampType240 = hasViews.internalFindViewById(R.id.lampType240);
        baseType = hasViews.internalFindViewById(R.id.baseType);
        lampLife = hasViews.internalFindViewById(R.id.lampLife);
    }
}
