/*
 * Exercises ProductDetailPresenter, ProjectRepository and ExposurePresenter against light 6 from
 * the shipped database. Views are dynamic proxies that store the last arguments of each method
 * under its name in shown; last reads a Double from there and setup and configId read the
 * LightSetup from showCurrentSelection. open builds a new presenter each time, selects product 6
 * with an optional preset id and applies the selection, so settings kept from an earlier presenter
 * show up in the new one.
 */
package com.syrivel.photometrics;

import static org.junit.Assert.*;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import java.lang.reflect.Proxy;
import java.util.*;
import app.model2.BeamType;
import app.photo.presenter.*;
import app.zalbevia.*;
import lighting.model.*;
import presenter.ProductDetailPresenterFactory;

/** Rules under the detail screen, with Corvane Spot 5 (light 6, reference distance 6 m). */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailRulesTest {
    Context context = RuntimeEnvironment.getApplication();
    ProjectRepository repo = ProjectRepository.getInstance(context);
    ConfigurableFixture light = (ConfigurableFixture) LightDatabase.getInstance(context).getProduct(6);
    Map<String, Object[]> shown = new HashMap<>();   // the last arguments of each view method

    <T> T view(Class<T> type) {
        // The handler returns the value of Map.put, which is the previous argument array for that
        // method or null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> shown.put(m.getName(), args));
    }

    double last(String method) {
        // Throws if the method has not been called yet, since shown.get then returns null.
        return (Double) shown.get(method)[0];
    }

    LightSetup setup() {
        return (LightSetup) shown.get("showCurrentSelection")[0];
    }

    int configId() {
        return setup().getConfiguration().getId();
    }

    ProductDetailPresenter open(String presetId) {
        ProductDetailPresenter presenter = ProductDetailPresenterFactory.create(context, view(ProductDetailPresenter.ProductDetailView.class));
        presenter.selectProduct(6, presetId);
        presenter.applySelection();
        return presenter;
    }

    @Test
    public void firstMatchWinsAndAnUnmatchedOptionKeepsFiltering() {
        // With no preset, the light's first configuration matching the options set so far is
        // chosen, as traced below.
        ProductDetailPresenter presenter = open(null);
        presenter.setFocus(BeamType.Middle);
        assertEquals(13, configId());
        presenter.setFocus(BeamType.Flood);
        presenter.setLens("Frost");
        presenter.setReflector("Wide");   // still needs the Studio Kit accessory
        assertEquals(12, configId());
        presenter.setAccessoryBrand("Studio Kit");
        // Once the accessory brand matches too, the choice moves from 12 to 18.
        assertEquals(18, configId());
    }

    @Test
    public void distanceGivesIlluminanceAndBeamDiameterBothInvertible() {
        ProductDetailPresenter presenter = open(null);
        // Worked numbers: diameter = 2 × 4 × tan 28° ≈ 4.254 m, and lux = 21000 × 6² / 4² = 47250,
        // the 6 m reference value scaled by the inverse square to 4 m.
        double diameter = 2 * 4 * Math.tan(Math.toRadians(28)), lux = 6 * 6 * 21000 / 16.0;
        for (double feet : new double[]{1, 3.2808399}) {
            // The first pass (flag false) expects plain values; the second (flag true) expects the
            // diameter times 3.2808399 and the illuminance divided by its square, while setup
            // distances stay 4.0 and 8.0.
            presenter.setMetricUnits(feet > 1);
            presenter.setDistance(4.0, true);
            assertEquals(lux / feet / feet, last("showIlluminance"), 1e-3);
            assertEquals(diameter * feet, last("showBeamDiameter"), 1e-6);
            // Doubling the diameter is expected to double the distance to 8.0, and setting the 4 m
            // illuminance brings it back to 4.0.
            presenter.setBeamDiameter(diameter * feet * 2);
            assertEquals(8.0, setup().getDistance(), 1e-6);
            presenter.setIlluminance(lux / feet / feet);
            assertEquals(4.0, setup().getDistance(), 1e-6);
        }
    }

    @Test
    public void savedSetupAndPresetAreRestored() {
        ProductDetailPresenter presenter = open(null);
        presenter.setFocus(BeamType.Spot);
        presenter.setDistance(3.0, true);
        open(null);
        // The new presenter restores configuration 14 and distance 3.0 set through the previous
        // one.
        assertEquals(14, configId());
        assertEquals(3.0, setup().getDistance(), 0);
        repo.addProject(new Project("Studio", new ArrayList<>(List.of(new Preset("p1", 6, 16, 2.5)))));
        open("p1").setDistance(5.0, true);
        assertEquals(16, configId());
        // A change made while a preset is open is written to that preset, here its distance 2.5
        // becoming 5.0.
        assertEquals(new Preset("p1", 6, 16, 5.0), repo.findPreset("p1"));
        open(null);
        assertEquals(14, configId());   // the light's own setup is untouched
    }

    @Test
    public void projectsSurviveJsonAndAnUnknownPresetFails() {
        repo.addProject(new Project("One", new ArrayList<>(List.of(new Preset("a", 6, 12, 1.5)))));
        repo.updatePreset(new Preset("a", 6, 13, 2.0));
        ProjectRepository fresh = new ProjectRepository(context);
        assertEquals(repo.getProjects(), fresh.getProjects());
        // An unknown id fails differently by call: findPreset throws NoSuchElementException,
        // updatePreset throws IllegalArgumentException.
        assertThrows(NoSuchElementException.class, () -> fresh.findPreset("b"));
        assertThrows(IllegalArgumentException.class, () -> fresh.updatePreset(new Preset("b", 6, 12, 1.0)));
    }

    @Test
    public void exposureFollowsIlluminanceAndSettings() {
        ExposurePresenter presenter = new ExposurePresenter();
        presenter.setRepository(repo);
        presenter.setView(view(ExposurePresenter.ExposureView.class));
        LightSetup setup = new LightSetup(light.getConfigurations().get(0), 6.0);   // 21000 lx
        presenter.computeLuminance(light, setup);
        presenter.reset();
        // Worked number: the 180s cancel, leaving sqrt(21000 × 0.18 × 200 / (π² × 240)) =
        // sqrt(756000 / 2368.7) ≈ sqrt(319.2) ≈ 17.87.
        double aperture = Math.sqrt(21000 * 0.18 * 200 * 180 / (Math.PI * Math.PI * 24 * 10 * 180));
        assertEquals(aperture, last("showAperture"), 1e-9);
        // The expected shutter speed is 1/48 s.
        assertEquals(1 / 48.0, last("showShutterSpeed"), 1e-12);
        presenter.setIso(800);   // four times the EI and a quarter of the light at twice the distance
        setup.setDistance(12.0);
        presenter.computeLuminance(light, setup);
        presenter.refresh();
        assertEquals(aperture, last("showAperture"), 1e-9);
        // The ISO set on the presenter is stored as the film exposure index in the repository's
        // camera setup.
        assertEquals(800, repo.getCameraSetup().getFilmExposureIndex());
    }
}
