package com.syrivel.photometrics;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import app.model2.BeamType;
import app.photo.presenter.ExposurePresenter;
import app.photo.presenter.LensPresenter;
import app.zalbevia.LightDatabase;
import app.zalbevia.ProjectRepository;
import lighting.model.CameraSetup;
import lighting.model.ConfigurableFixture;
import lighting.model.LightSetup;
import lighting.model.Preset;
import lighting.model.Project;
import presenter.ProductDetailPresenterFactory;

/** Rules the detail screen rests on, with Corvane Spot 5 (light 6: reference distance 6 m). */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailRulesTest {

    final Context context = RuntimeEnvironment.getApplication();
    final ProjectRepository repo = ProjectRepository.getInstance(context);
    /** The last arguments each view method received. */
    final Map<String, Object[]> shown = new HashMap<>();

    @SuppressWarnings("unchecked")
    <T> T view(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            shown.put(m.getName(), args);
            return null;
        });
    }

    double last(String method) {
        return (Double) shown.get(method)[0];
    }

    LightSetup setup() {
        return (LightSetup) shown.get("showCurrentSelection")[0];
    }

    LensPresenter open(int productId, String presetId) {
        LensPresenter presenter = ProductDetailPresenterFactory.create(context, view(LensPresenter.LensView.class));
        presenter.selectProduct(productId, presetId);
        presenter.applySelection();
        return presenter;
    }

    @Test
    public void optionsPickTheFirstMatchAndAnUnmatchedChoiceKeepsFiltering() {
        LensPresenter presenter = open(6, null);
        assertEquals(12, setup().getConfiguration().getId());
        presenter.setFocus(BeamType.Middle);
        assertEquals(13, setup().getConfiguration().getId());
        presenter.setLamp("LED emitter 500 W Eco");   // offered with Flood only: nothing changes
        assertEquals(13, setup().getConfiguration().getId());
        presenter.setFocus(BeamType.Flood);
        assertEquals(17, setup().getConfiguration().getId());
        presenter.setLamp("LED emitter 500 W");
        presenter.setLens("Frost");
        presenter.setReflector("Wide");   // still needs the Studio Kit accessory
        assertEquals(12, setup().getConfiguration().getId());
        presenter.setAccessoryBrand("Studio Kit");
        assertEquals(18, setup().getConfiguration().getId());
        assertEquals(18, repo.getLightSetup((ConfigurableFixture) LightDatabase.getInstance(context)
                .getProduct(6)).getConfiguration().getId());
    }

    @Test
    public void distanceGivesIlluminanceAndBeamDiameterAndBothInvertInEitherUnit() {
        LensPresenter presenter = open(6, null);
        presenter.setDistance(4.0, true);
        assertEquals(6 * 6 * 21000 / 16.0, last("showHyperfocal"), 1e-6);
        double diameter = 2 * 4 * Math.tan(Math.toRadians(28));
        assertEquals(diameter, last("showImageDistance"), 1e-9);
        presenter.setDistance(9.0, true);
        presenter.setFieldWidth(diameter);
        assertEquals(4.0, setup().getDistance(), 1e-9);
        presenter.setDistance(9.0, true);
        presenter.setFrameWidth(47250);
        assertEquals(4.0, setup().getDistance(), 1e-9);

        presenter.setMetricUnits(true);
        assertEquals(47250 * 0.09290304, last("showHyperfocal"), 1e-3);
        assertEquals(diameter * 3.2808399, last("showImageDistance"), 1e-6);
        presenter.setDistance(9.0, true);
        presenter.setFieldWidth(diameter * 3.2808399);
        assertEquals(4.0, setup().getDistance(), 1e-6);
        presenter.setDistance(9.0, true);
        presenter.setFrameWidth(47250 * 0.09290304);
        assertEquals(4.0, setup().getDistance(), 1e-6);
    }

    @Test
    public void savedSetupAndPresetAreRestoredAndAnUnknownPresetFails() {
        LensPresenter presenter = open(6, null);
        presenter.setFocus(BeamType.Spot);
        presenter.setDistance(3.0, true);
        open(6, null);
        assertEquals(14, setup().getConfiguration().getId());
        assertEquals(3.0, setup().getDistance(), 0);

        List<Preset> presets = new ArrayList<>();
        presets.add(new Preset("p1", 6, 16, 2.5));
        repo.addProject(new Project("Studio", presets));
        presenter = open(6, "p1");
        assertEquals(16, setup().getConfiguration().getId());
        assertEquals(2.5, setup().getDistance(), 0);
        presenter.setDistance(5.0, true);
        assertEquals(new Preset("p1", 6, 16, 5.0), repo.findPreset("p1"));
        open(6, null);
        assertEquals(14, setup().getConfiguration().getId());   // the light's own setup is untouched

        assertThrows(NoSuchElementException.class, () -> open(6, "unknown"));
    }

    @Test
    public void projectsAndCameraSetupSurviveJsonAndUnknownPresetsFail() {
        List<Preset> presets = new ArrayList<>();
        presets.add(new Preset("a", 6, 12, 1.5));
        repo.addProject(new Project("One", presets));
        repo.addProject(new Project("Two", new ArrayList<>()));
        repo.updatePreset(new Preset("a", 6, 13, 2.0));
        CameraSetup camera = new CameraSetup(800, 172.8, 25.0, 0.5);
        repo.saveCameraSetup(camera);

        ProjectRepository fresh = new ProjectRepository(context);
        assertEquals(repo.getProjects(), fresh.getProjects());
        assertEquals(new Preset("a", 6, 13, 2.0), fresh.findPreset("a"));
        assertEquals(camera, fresh.getCameraSetup());
        assertThrows(NoSuchElementException.class, () -> fresh.findPreset("b"));
        assertThrows(IllegalArgumentException.class, () -> fresh.updatePreset(new Preset("b", 6, 12, 1.0)));
    }

    @Test
    public void exposureFollowsIlluminanceAndSavedSettings() {
        ExposurePresenter presenter = new ExposurePresenter();
        presenter.setRepository(repo);
        presenter.setView(view(ExposurePresenter.ExposureView.class));
        ConfigurableFixture light = (ConfigurableFixture) LightDatabase.getInstance(context).getProduct(6);
        LightSetup setup = repo.getLightSetup(light);   // configuration 12, 21000 lx at the 6 m reference
        setup.setDistance(6.0);
        presenter.computeLuminance(light, setup);
        presenter.reset();
        double aperture = last("showAperture");
        assertEquals(Math.sqrt(21000 * 0.18 * 200 * 180 / (Math.PI * Math.PI * 24 * 10 * 180)), aperture, 1e-9);
        assertEquals(1 / 48.0, last("showShutterSpeed"), 1e-12);

        presenter.setIso(800);   // four times the EI: twice the f-number, same exposure time
        assertEquals(2 * aperture, last("showAperture"), 1e-9);
        assertEquals(1 / 48.0, last("showShutterSpeed"), 1e-12);
        setup.setDistance(12.0);
        presenter.computeLuminance(light, setup);
        presenter.refresh();
        assertEquals(aperture, last("showAperture"), 1e-9);
        assertEquals(800, repo.getCameraSetup().getFilmExposureIndex());
    }
}
