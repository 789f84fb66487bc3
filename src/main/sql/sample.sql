-- Sample data set for LightDatabase (the database asset it names is built from this script at build time).
-- All names and figures are invented placeholders.

BEGIN TRANSACTION;

-- Catalogue -------------------------------------------------------------------------------------

CREATE TABLE groups (
    id INTEGER PRIMARY KEY,
    name TEXT NOT NULL,
    sort_name TEXT NOT NULL,
    category TEXT NOT NULL
);

CREATE TABLE products (
    id INTEGER PRIMARY KEY,
    name TEXT NOT NULL,
    sort_name TEXT NOT NULL,
    image TEXT NOT NULL,
    "group" INTEGER NOT NULL REFERENCES groups(id),
    is_discontinued INTEGER NOT NULL DEFAULT 0,
    is_new INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE bulbs (
    id INTEGER PRIMARY KEY,
    type TEXT NOT NULL,
    type_240 TEXT NOT NULL,
    wattage INTEGER NOT NULL,
    voltage TEXT NOT NULL,
    base_type TEXT NOT NULL,
    lifetime INTEGER NOT NULL,
    image TEXT NOT NULL,
    link TEXT
);

CREATE TABLE lights (
    product INTEGER PRIMARY KEY REFERENCES products(id),
    bulb INTEGER NOT NULL REFERENCES bulbs(id),
    default_configuration INTEGER NOT NULL,
    distance_min_m REAL NOT NULL,
    distance_m REAL NOT NULL,
    distance_max_m REAL NOT NULL,
    dimming TEXT NOT NULL,
    dimensions TEXT NOT NULL,
    weight REAL NOT NULL,
    cri TEXT,
    color_temp TEXT NOT NULL,
    protection_rating TEXT NOT NULL,
    power_draw TEXT NOT NULL,
    lamp_holder TEXT NOT NULL,
    mounting TEXT NOT NULL,
    reflector TEXT NOT NULL,
    lens TEXT NOT NULL,
    scrim_size TEXT NOT NULL,
    barndoor_size TEXT NOT NULL
);

CREATE TABLE ballasts (
    product INTEGER PRIMARY KEY REFERENCES products(id),
    dimming TEXT NOT NULL,
    dimensions TEXT NOT NULL,
    weight REAL NOT NULL,
    line_power TEXT NOT NULL,
    supply_voltage TEXT NOT NULL,
    lamp_power TEXT NOT NULL,
    nominal_current TEXT NOT NULL,
    protective_rating TEXT NOT NULL,
    alf TEXT NOT NULL,
    ccl TEXT NOT NULL,
    frequencies TEXT NOT NULL,
    auto_scan TEXT NOT NULL,
    dmx TEXT NOT NULL
);

CREATE TABLE color_rendition (
    id INTEGER PRIMARY KEY,
    light INTEGER NOT NULL REFERENCES lights(product),
    kelvin INTEGER NOT NULL,
    rf_fidelity INTEGER,
    rg_gamut INTEGER,
    tlci INTEGER NOT NULL,
    setting TEXT
);

CREATE TABLE light_configurations (
    id INTEGER PRIMARY KEY,
    light INTEGER NOT NULL REFERENCES lights(product),
    sort_name TEXT NOT NULL,
    focus TEXT CHECK (focus IN ('Flood', 'Middle', 'Spot')),
    lamp TEXT,
    lens TEXT,
    reflector TEXT,
    cct TEXT,
    accessory TEXT,
    remote_phosphor_panel TEXT,
    beam_angle_1 REAL NOT NULL,
    beam_angle_2 REAL NOT NULL,
    emax REAL NOT NULL,
    extra_weight REAL NOT NULL DEFAULT 0
);

CREATE TABLE graphs (
    light_configuration INTEGER NOT NULL REFERENCES light_configurations(id),
    color INTEGER NOT NULL,
    x_vals TEXT NOT NULL,
    y_vals TEXT NOT NULL
);

CREATE TABLE suggested_products (
    product INTEGER NOT NULL REFERENCES products(id),
    suggested_product INTEGER NOT NULL REFERENCES products(id)
);

-- DMX -------------------------------------------------------------------------------------------

CREATE TABLE dmx_series (
    id INTEGER PRIMARY KEY,
    name TEXT NOT NULL,
    sort_name TEXT NOT NULL
);

CREATE TABLE dmx_sub_series (
    id INTEGER PRIMARY KEY,
    dmx_series INTEGER NOT NULL REFERENCES dmx_series(id),
    name TEXT NOT NULL,
    image TEXT NOT NULL,
    cct_min INTEGER NOT NULL,
    cct_max INTEGER NOT NULL
);

CREATE TABLE dmx_modes (
    id INTEGER PRIMARY KEY,
    dmx_sub_series INTEGER NOT NULL REFERENCES dmx_sub_series(id),
    name TEXT NOT NULL
);

CREATE TABLE dmx_effects (
    id INTEGER PRIMARY KEY,
    name TEXT NOT NULL,
    sort_name TEXT NOT NULL
);

CREATE TABLE dmx_model_groups (
    id INTEGER PRIMARY KEY,
    name TEXT NOT NULL,
    sort_name TEXT NOT NULL
);

CREATE TABLE dmx_color_modes (
    id INTEGER PRIMARY KEY,
    name TEXT NOT NULL,
    sort_name TEXT NOT NULL
);

CREATE TABLE dmx_channels (
    mode INTEGER NOT NULL REFERENCES dmx_modes(id),
    name TEXT NOT NULL,
    sort_name TEXT NOT NULL,
    output TEXT NOT NULL,
    dmx_value TEXT NOT NULL,
    steps_per_bit TEXT NOT NULL,
    ecc INTEGER NOT NULL DEFAULT 0,
    reduced_channel INTEGER NOT NULL DEFAULT 0,
    optics_control INTEGER NOT NULL DEFAULT 0,
    effect INTEGER REFERENCES dmx_effects(id),
    model INTEGER REFERENCES dmx_model_groups(id),
    color_mode INTEGER REFERENCES dmx_color_modes(id)
);

-- Groups: a group may share its category's name.
INSERT INTO groups (id, name, sort_name, category) VALUES
    (1, 'LED', '10', 'LED'),
    (2, 'LED Spots', '11', 'LED'),
    (3, 'Daylight', '20', 'Daylight'),
    (4, 'Daylight PAR', '21', 'Daylight'),
    (5, 'Daylight MAX', '30', 'Daylight MAX'),
    (6, 'Daylight MAX PAR', '31', 'Daylight MAX'),
    (7, 'Tungsten', '40', 'Tungsten'),
    (8, 'Open Face', '41', 'Tungsten'),
    (9, 'Ballasts', '50', 'Ballasts'),
    (10, 'High Power Ballasts', '51', 'Ballasts');

-- image: the key for product_<key>_square(_thumb) after '-' and ' ' become '_' and lowercasing.
INSERT INTO products (id, name, sort_name, image, "group", is_discontinued, is_new) VALUES
    (1, 'Lumora Panel 30', 'Lumora Panel 030', 'Lumora-Panel 30', 1, 0, 0),
    (2, 'Lumora Panel 60', 'Lumora Panel 060', 'Lumora-Panel 60', 1, 0, 1),
    (3, 'Lumora Panel 120', 'Lumora Panel 120', 'Lumora-Panel 120', 1, 0, 0),
    (4, 'Glowbar 4', 'Glowbar 4', 'Glowbar 4', 1, 1, 0),
    (5, 'Corvane Spot 2', 'Corvane Spot 2', 'Corvane Spot 2', 2, 0, 0),
    (6, 'Corvane Spot 5', 'Corvane Spot 5', 'Corvane Spot 5', 2, 0, 1),
    (7, 'Solvane 800', 'Solvane 0800', 'Solvane 800', 3, 0, 0),
    (8, 'Solvane 1800', 'Solvane 1800', 'Solvane 1800', 3, 0, 0),
    (9, 'Solvane 400', 'Solvane 0400', 'Solvane 400', 3, 1, 0),
    (10, 'Beampar 575', 'Beampar 0575', 'Beampar 575', 4, 0, 0),
    (11, 'Beampar 1200', 'Beampar 1200', 'Beampar 1200', 4, 0, 0),
    (12, 'Solvane MAX 1800', 'Solvane MAX 1800', 'Solvane MAX 1800', 5, 0, 0),
    (13, 'Solvane MAX 4000', 'Solvane MAX 4000', 'Solvane MAX 4000', 5, 0, 0),
    (14, 'Beampar MAX 1800', 'Beampar MAX 1800', 'Beampar MAX 1800', 6, 0, 0),
    (15, 'Beampar MAX 4000', 'Beampar MAX 4000', 'Beampar MAX 4000', 6, 0, 0),
    (16, 'Warmlite 300', 'Warmlite 0300', 'Warmlite 300', 7, 0, 0),
    (17, 'Warmlite 650', 'Warmlite 0650', 'Warmlite 650', 7, 0, 0),
    (18, 'Warmlite 1000', 'Warmlite 1000', 'Warmlite 1000', 7, 0, 0),
    (19, 'Warmlite 150', 'Warmlite 0150', 'Warmlite 150', 7, 1, 0),
    (20, 'Floodbox 800', 'Floodbox 0800', 'Floodbox 800', 8, 0, 0),
    (21, 'Floodbox 2000', 'Floodbox 2000', 'Floodbox 2000', 8, 0, 0),
    (22, 'EB 575/800', 'EB 0575', 'EB 575-800', 9, 0, 0),
    (23, 'EB 1200/1800', 'EB 1200', 'EB 1200-1800', 9, 0, 0),
    (24, 'EB 2500/4000', 'EB 2500', 'EB 2500-4000', 10, 0, 0),
    (25, 'EB 6/9', 'EB 6000', 'EB 6-9', 10, 0, 0);

-- image: everything from the first '.' is cut off, giving bulb_<key>.
INSERT INTO bulbs (id, type, type_240, wattage, voltage, base_type, lifetime, image, link) VALUES
    (1, 'LED board', 'LED board', 75, '100-240 V', 'Fixed', 50000, 'led_board.png', NULL),
    (2, 'LED emitter', 'LED emitter', 200, '100-240 V', 'Fixed', 50000, 'led_emitter.png', NULL),
    (3, 'MH 400 W', 'MH 400 W', 400, '70 V', 'G22', 650, 'mh_400.png', 'https://example.com/lamps/mh-400'),
    (4, 'MH 575 W', 'MH 575 W', 575, '95 V', 'G22', 750, 'mh_575.png', 'https://example.com/lamps/mh-575'),
    (5, 'MH 800 W', 'MH 800 W', 800, '95 V', 'G22', 750, 'mh_800.png', 'https://example.com/lamps/mh-800'),
    (6, 'MH 1200 W', 'MH 1200 W', 1200, '100 V', 'G38', 750, 'mh_1200.png', 'https://example.com/lamps/mh-1200'),
    (7, 'MH 1800 W', 'MH 1800 W', 1800, '140 V', 'G38', 500, 'mh_1800.png', 'https://example.com/lamps/mh-1800'),
    (8, 'MH 4000 W', 'MH 4000 W', 4000, '200 V', 'G38', 500, 'mh_4000.png', 'https://example.com/lamps/mh-4000'),
    (9, 'Halogen 150 W 120 V', 'Halogen 150 W 230 V', 150, '120 V / 230 V', 'GY6.35', 300, 'halogen_150.png', NULL),
    (10, 'Halogen 300 W 120 V', 'Halogen 300 W 230 V', 300, '120 V / 230 V', 'GY9.5', 300, 'halogen_300.png', NULL),
    (11, 'Halogen 650 W 120 V', 'Halogen 650 W 230 V', 650, '120 V / 230 V', 'GY9.5', 200, 'halogen_650.png', NULL),
    (12, 'Halogen 1000 W 120 V', 'Halogen 1000 W 230 V', 1000, '120 V / 230 V', 'GX9.5', 200, 'halogen_1000.png', NULL),
    (13, 'Halogen 800 W 120 V', 'Halogen 800 W 230 V', 800, '120 V / 230 V', 'R7s', 200, 'halogen_800.png', NULL),
    (14, 'Halogen 2000 W 120 V', 'Halogen 2000 W 230 V', 2000, '120 V / 230 V', 'R7s', 200, 'halogen_2000.png', NULL);

-- dimensions in mm (WxHxD), weight in kg, scrim/barndoor sizes in mm (or text).
INSERT INTO lights (product, bulb, default_configuration, distance_min_m, distance_m, distance_max_m, dimming, dimensions, weight, cri, color_temp, protection_rating, power_draw, lamp_holder, mounting, reflector, lens, scrim_size, barndoor_size) VALUES
    (1, 1, 1, 0.5, 2.0, 6.0, '0-100 %, stepless', '330x300x80', 4.1, '96', '2800-10000 K', 'IP20', '90 W', 'None', '16 mm spigot', 'None', 'Diffuser', 'N/A', '330'),
    (2, 1, 3, 0.5, 3.0, 8.0, '0-100 %, stepless', '650x300x80', 7.2, '96', '2800-10000 K', 'IP20', '180 W', 'None', '28 mm spigot', 'None', 'Diffuser', 'N/A', '650'),
    (3, 1, 6, 1.0, 4.0, 10.0, '0-100 %, stepless', '1300x300x80', 13.5, '95', '2800-10000 K', 'IP20', '360 W', 'None', '28 mm spigot', 'None', 'Diffuser', 'N/A', '1300'),
    (4, 1, 8, 0.5, 1.5, 4.0, '0-100 %', '1200x60x60', 2.0, NULL, '3200 K / 5600 K', 'IP20', '40 W', 'None', 'Clamp', 'None', 'Frosted tube', 'N/A', 'N/A'),
    (5, 2, 10, 1.0, 4.0, 12.0, '0-100 %, stepless', '250x280x320', 6.0, '94', '2700-6500 K', 'IP54', '220 W', 'None', '28 mm spigot', 'Aluminium', 'Fresnel 150 mm', '250', '260'),
    (6, 2, 12, 1.0, 6.0, 20.0, '0-100 %, stepless', '350x380x420', 11.5, '95', '2700-6500 K', 'IP54', '520 W', 'None', '28 mm spigot', 'Aluminium', 'Fresnel 250 mm', '360', '380'),
    (7, 5, 20, 1.0, 5.0, 15.0, '50-100 %', '300x330x400', 8.5, '90', '5600 K', 'IP23', '880 W', 'G22', '28 mm spigot', 'Aluminium', 'Fresnel 175 mm', '300', '320'),
    (8, 7, 22, 2.0, 8.0, 25.0, '50-100 %', '420x460x560', 17.0, '90', '5600 K', 'IP23', '1950 W', 'G38', '28 mm spigot', 'Aluminium', 'Fresnel 250 mm', '420', '440'),
    (9, 3, 27, 1.0, 4.0, 12.0, '50-100 %', '260x280x340', 6.5, NULL, '5600 K', 'IP23', '450 W', 'G22', '16 mm spigot', 'Aluminium', 'Fresnel 150 mm', '260', '280'),
    (10, 4, 29, 1.0, 6.0, 20.0, '50-100 %', '280x300x380', 7.5, '90', '5600 K', 'IP23', '640 W', 'G22', '28 mm spigot', 'Parabolic', 'Exchangeable lens', '280', '300'),
    (11, 6, 32, 2.0, 8.0, 30.0, '50-100 %', '380x400x460', 12.0, '90', '5600 K', 'IP23', '1320 W', 'G38', '28 mm spigot', 'Parabolic', 'Exchangeable lens', '380', '400'),
    (12, 7, 35, 2.0, 10.0, 35.0, '50-100 %', '450x480x600', 19.5, '92', '5600 K', 'IP23', '1950 W', 'G38', '28 mm spigot', 'Faceted', 'Fresnel 300 mm', '450', '470'),
    (13, 8, 37, 3.0, 15.0, 50.0, '50-100 %', '560x600x720', 29.0, '92', '5600 K', 'IP23', '4300 W', 'G38', '28 mm spigot', 'Faceted', 'Fresnel 400 mm', '560', '580'),
    (14, 7, 39, 2.0, 12.0, 40.0, '50-100 %', '420x440x520', 15.5, '92', '5600 K', 'IP23', '1950 W', 'G38', '28 mm spigot', 'Faceted parabolic', 'Exchangeable lens', '420', '440'),
    (15, 8, 41, 3.0, 18.0, 60.0, '50-100 %', '540x560x650', 26.0, '92', '5600 K', 'IP23', '4300 W', 'G38', '28 mm spigot', 'Faceted parabolic', 'Exchangeable lens', '540', '560'),
    (16, 10, 43, 0.5, 3.0, 10.0, '0-100 %', '200x230x240', 2.4, '100', '3200 K', 'IP20', '300 W', 'GY9.5', '16 mm spigot', 'Aluminium', 'Fresnel 80 mm', '155', '165'),
    (17, 11, 45, 1.0, 4.0, 12.0, '0-100 %', '240x270x290', 3.6, '100', '3200 K', 'IP20', '650 W', 'GY9.5', '16 mm spigot', 'Aluminium', 'Fresnel 112 mm', '205', '215'),
    (18, 12, 47, 1.0, 5.0, 15.0, '0-100 %', '300x330x360', 5.8, '100', '3200 K', 'IP20', '1000 W', 'GX9.5', '28 mm spigot', 'Aluminium', 'Fresnel 150 mm', '250', '260'),
    (19, 9, 50, 0.5, 2.0, 6.0, '0-100 %', '150x170x190', 1.5, '100', '3200 K', 'IP20', '150 W', 'GY6.35', '16 mm spigot', 'Aluminium', 'Fresnel 60 mm', '110', '120'),
    (20, 13, 52, 0.5, 3.0, 8.0, '0-100 %', '260x200x180', 2.8, '100', '3200 K', 'IP20', '800 W', 'R7s', '16 mm spigot', 'Asymmetric', 'None', '250x200', '260'),
    (21, 14, 54, 1.0, 4.0, 12.0, '0-100 %', '380x280x220', 4.6, '100', '3200 K', 'IP20', '2000 W', 'R7s', '28 mm spigot', 'Asymmetric', 'None', '370x270', '380');

INSERT INTO ballasts (product, dimming, dimensions, weight, line_power, supply_voltage, lamp_power, nominal_current, protective_rating, alf, ccl, frequencies, auto_scan, dmx) VALUES
    (22, '50-100 %', '310x150x260', 6.2, '1000 VA', '90-250 V', '575 W / 800 W', '7.5 A at 120 V', 'IP23', 'Yes', 'Yes', '50 Hz / 60 Hz / 300 Hz / 1000 Hz', 'Yes', 'Yes'),
    (23, '50-100 %', '340x170x290', 8.4, '2100 VA', '90-250 V', '1200 W / 1800 W', '16 A at 120 V', 'IP23', 'Yes', 'Yes', '50 Hz / 60 Hz / 300 Hz / 1000 Hz', 'Yes', 'Yes'),
    (24, '50-100 %', '420x210x350', 15.8, '4600 VA', '190-250 V', '2500 W / 4000 W', '20 A at 230 V', 'IP23', 'Yes', 'Yes', '50 Hz / 60 Hz / 300 Hz / 1000 Hz', 'No', 'Yes'),
    (25, '50-100 %', '520x260x420', 27.0, '10300 VA', '190-250 V', '6000 W / 9000 W', '45 A at 230 V', 'IP23', 'No', 'Yes', '50 Hz / 60 Hz / 300 Hz', 'No', 'No');

-- Lights without rows here (4, 9, 19, 20, 21) have no colour rendition data.
INSERT INTO color_rendition (id, light, kelvin, rf_fidelity, rg_gamut, tlci, setting) VALUES
    (1, 1, 3200, 91, 101, 95, NULL),
    (2, 1, 5600, 90, 100, 94, NULL),
    (3, 2, 3200, 92, 102, 96, NULL),
    (4, 2, 5600, 91, 100, 95, NULL),
    (5, 2, 5600, 94, 99, 97, 'High CRI'),
    (6, 3, 3200, 90, 101, 94, NULL),
    (7, 3, 5600, 89, 100, 93, NULL),
    (8, 5, 2700, 88, 103, 92, NULL),
    (9, 5, 5600, 87, NULL, 91, NULL),
    (10, 6, 3200, 90, 102, 94, NULL),
    (11, 6, 5600, 89, NULL, 93, NULL),
    (12, 6, 5600, 93, 100, 96, 'High CRI'),
    (13, 7, 5600, 85, NULL, 88, NULL),
    (14, 8, 5600, 86, NULL, 89, NULL),
    (15, 10, 5600, 85, NULL, 88, NULL),
    (16, 11, 5600, 86, NULL, 89, NULL),
    (17, 12, 5600, 88, 98, 90, NULL),
    (18, 13, 5600, 88, 98, 90, NULL),
    (19, 14, 5600, 87, NULL, 90, NULL),
    (20, 15, 5600, 87, NULL, 90, NULL),
    (21, 16, 3200, 99, 100, 99, NULL),
    (22, 17, 3200, 99, 100, 99, NULL),
    (23, 18, 3200, 99, 100, 99, NULL);

-- focus: Flood / Middle / Spot, or NULL for lights that do not focus. accessory: 'name;brand'.
-- beam angles in degrees, emax in lux at the light's reference distance (lights.distance_m), extra_weight in kg.
INSERT INTO light_configurations (id, light, sort_name, focus, lamp, lens, reflector, cct, accessory, remote_phosphor_panel, beam_angle_1, beam_angle_2, emax, extra_weight) VALUES
    -- Lumora Panel 30
    (1, 1, '01', NULL, 'LED board 75 W', 'Light diffuser', 'None', '5600 K', 'Open;Standard', NULL, 115, 110, 1600, 0),
    (2, 1, '02', NULL, 'LED board 75 W', 'Heavy diffuser', 'None', '3200 K', 'Softbox;Standard', NULL, 100, 100, 1100, 0.6),
    -- Lumora Panel 60
    (3, 2, '01', NULL, 'LED board 75 W', 'Light diffuser', 'None', '5600 K', 'Open;Standard', NULL, 115, 110, 3000, 0),
    (4, 2, '02', NULL, 'LED board 75 W', 'Light diffuser', 'None', '3200 K', 'Open;Standard', NULL, 115, 110, 2800, 0),
    (5, 2, '03', NULL, 'LED board 75 W', 'Heavy diffuser', 'None', '5600 K', 'Grid 40;Studio Kit', NULL, 40, 40, 4200, 0.9),
    -- Lumora Panel 120
    (6, 3, '01', NULL, 'LED board 75 W', 'Light diffuser', 'None', '5600 K', 'Open;Standard', NULL, 115, 110, 5800, 0),
    (7, 3, '02', NULL, 'LED board 75 W', 'Heavy diffuser', 'None', '3200 K', 'Softbox;Standard', NULL, 100, 100, 4100, 1.4),
    -- Glowbar 4
    (8, 4, '01', NULL, 'LED strip', 'Frosted tube', 'None', '5600 K', 'Open;Standard', NULL, 120, 120, 700, 0),
    (9, 4, '02', NULL, 'LED strip', 'Frosted tube', 'None', '3200 K', 'Open;Standard', NULL, 120, 120, 650, 0),
    -- Corvane Spot 2
    (10, 5, '01', 'Flood', 'LED emitter 200 W', 'Fresnel', 'Standard', '5600 K', 'Open;Standard', NULL, 52, 52, 9000, 0),
    (11, 5, '02', 'Spot', 'LED emitter 200 W', 'Fresnel', 'Standard', '5600 K', 'Open;Standard', NULL, 15, 15, 65000, 0),
    -- Corvane Spot 5: every option has more than one value
    (12, 6, '01', 'Flood', 'LED emitter 500 W', 'Fresnel', 'Standard', '5600 K', 'Open;Standard', 'Daylight panel', 56, 56, 21000, 0),
    (13, 6, '02', 'Middle', 'LED emitter 500 W', 'Fresnel', 'Standard', '5600 K', 'Open;Standard', 'Daylight panel', 32, 32, 52000, 0),
    (14, 6, '03', 'Spot', 'LED emitter 500 W', 'Fresnel', 'Standard', '5600 K', 'Open;Standard', 'Daylight panel', 14, 14, 160000, 0),
    (15, 6, '04', 'Flood', 'LED emitter 500 W', 'Fresnel', 'Standard', '3200 K', 'Open;Standard', 'Tungsten panel', 56, 56, 17000, 0),
    (16, 6, '05', 'Spot', 'LED emitter 500 W', 'Fresnel', 'Standard', '3200 K', 'Open;Standard', 'Tungsten panel', 14, 14, 130000, 0),
    (17, 6, '06', 'Flood', 'LED emitter 500 W Eco', 'Fresnel', 'Standard', '5600 K', 'Open;Standard', 'Daylight panel', 56, 56, 15000, 0),
    (18, 6, '07', 'Flood', 'LED emitter 500 W', 'Frost', 'Wide', '5600 K', 'Diffuser 1/2;Studio Kit', 'Daylight panel', 70, 66, 12000, 0.3),
    (19, 6, '08', 'Spot', 'LED emitter 500 W', 'Fresnel', 'High Output', '5600 K', 'Snoot 10;Studio Kit', 'Daylight panel', 10, 10, 210000, 0.5),
    -- Solvane 800
    (20, 7, '01', 'Flood', 'MH 800 W', 'Fresnel', 'Standard', '5600 K', 'Open;Standard', NULL, 58, 58, 14000, 0),
    (21, 7, '02', 'Spot', 'MH 800 W', 'Fresnel', 'Standard', '5600 K', 'Open;Standard', NULL, 15, 15, 90000, 0),
    -- Solvane 1800
    (22, 8, '01', 'Flood', 'MH 1800 W', 'Fresnel', 'Standard', '5600 K', 'Open;Standard', NULL, 62, 62, 32000, 0),
    (23, 8, '02', 'Middle', 'MH 1800 W', 'Fresnel', 'Standard', '5600 K', 'Open;Standard', NULL, 34, 34, 70000, 0),
    (24, 8, '03', 'Spot', 'MH 1800 W', 'Fresnel', 'Standard', '5600 K', 'Open;Standard', NULL, 14, 14, 180000, 0),
    (25, 8, '04', 'Flood', 'MH 1800 W', 'Frost', 'Wide', '5600 K', 'Diffuser 1/2;Studio Kit', NULL, 70, 68, 24000, 0.4),
    (26, 8, '05', 'Middle', 'MH 1200 W', 'Fresnel', 'Standard', '6000 K', 'Scrim set;Standard', NULL, 34, 34, 47000, 0.8),
    -- Solvane 400
    (27, 9, '01', 'Flood', 'MH 400 W', 'Fresnel', 'Standard', '5600 K', 'Open;Standard', NULL, 55, 55, 7000, 0),
    (28, 9, '02', 'Spot', 'MH 400 W', 'Fresnel', 'Standard', '5600 K', 'Open;Standard', NULL, 16, 16, 42000, 0),
    -- Beampar 575: the lens sets the beam
    (29, 10, '01', 'Flood', 'MH 575 W', 'Wide flood lens', 'Standard', '5600 K', 'Open;Standard', NULL, 50, 42, 16000, 0),
    (30, 10, '02', 'Middle', 'MH 575 W', 'Medium lens', 'Standard', '5600 K', 'Open;Standard', NULL, 26, 20, 52000, 0),
    (31, 10, '03', 'Spot', 'MH 575 W', 'Spot lens', 'Standard', '5600 K', 'Open;Standard', NULL, 9, 8, 250000, 0),
    -- Beampar 1200
    (32, 11, '01', 'Flood', 'MH 1200 W', 'Wide flood lens', 'Standard', '5600 K', 'Open;Standard', NULL, 50, 42, 33000, 0),
    (33, 11, '02', 'Middle', 'MH 1200 W', 'Medium lens', 'Standard', '5600 K', 'Open;Standard', NULL, 26, 20, 110000, 0),
    (34, 11, '03', 'Spot', 'MH 1200 W', 'Spot lens', 'Standard', '5600 K', 'Open;Standard', NULL, 9, 8, 520000, 0),
    -- Solvane MAX 1800
    (35, 12, '01', 'Flood', 'MH 1800 W', 'Fresnel', 'Faceted', '5600 K', 'Open;Standard', NULL, 60, 60, 42000, 0),
    (36, 12, '02', 'Spot', 'MH 1800 W', 'Fresnel', 'Faceted', '5600 K', 'Open;Standard', NULL, 16, 16, 240000, 0),
    -- Solvane MAX 4000
    (37, 13, '01', 'Flood', 'MH 4000 W', 'Fresnel', 'Faceted', '5600 K', 'Open;Standard', NULL, 60, 60, 95000, 0),
    (38, 13, '02', 'Spot', 'MH 4000 W', 'Fresnel', 'Faceted', '5600 K', 'Open;Standard', NULL, 16, 16, 520000, 0),
    -- Beampar MAX 1800
    (39, 14, '01', 'Flood', 'MH 1800 W', 'Wide flood lens', 'Faceted', '5600 K', 'Open;Standard', NULL, 48, 40, 60000, 0),
    (40, 14, '02', 'Spot', 'MH 1800 W', 'Spot lens', 'Faceted', '5600 K', 'Open;Standard', NULL, 8, 7, 900000, 0),
    -- Beampar MAX 4000
    (41, 15, '01', 'Flood', 'MH 4000 W', 'Wide flood lens', 'Faceted', '5600 K', 'Open;Standard', NULL, 48, 40, 130000, 0),
    (42, 15, '02', 'Spot', 'MH 4000 W', 'Spot lens', 'Faceted', '5600 K', 'Open;Standard', NULL, 8, 7, 1900000, 0),
    -- Warmlite 300
    (43, 16, '01', 'Flood', 'Halogen 300 W', 'Fresnel', 'Standard', '3200 K', 'Open;Standard', NULL, 58, 58, 2600, 0),
    (44, 16, '02', 'Spot', 'Halogen 300 W', 'Fresnel', 'Standard', '3200 K', 'Open;Standard', NULL, 14, 14, 19000, 0),
    -- Warmlite 650
    (45, 17, '01', 'Flood', 'Halogen 650 W', 'Fresnel', 'Standard', '3200 K', 'Open;Standard', NULL, 60, 60, 5200, 0),
    (46, 17, '02', 'Spot', 'Halogen 650 W', 'Fresnel', 'Standard', '3200 K', 'Open;Standard', NULL, 13, 13, 42000, 0),
    -- Warmlite 1000
    (47, 18, '01', 'Flood', 'Halogen 1000 W', 'Fresnel', 'Standard', '3200 K', 'Open;Standard', NULL, 60, 60, 8500, 0),
    (48, 18, '02', 'Middle', 'Halogen 1000 W', 'Fresnel', 'Standard', '3200 K', 'Open;Standard', NULL, 32, 32, 24000, 0),
    (49, 18, '03', 'Spot', 'Halogen 1000 W', 'Fresnel', 'Standard', '3200 K', 'Open;Standard', NULL, 12, 12, 70000, 0),
    -- Warmlite 150
    (50, 19, '01', 'Flood', 'Halogen 150 W', 'Fresnel', 'Standard', '3200 K', 'Open;Standard', NULL, 56, 56, 1200, 0),
    (51, 19, '02', 'Spot', 'Halogen 150 W', 'Fresnel', 'Standard', '3200 K', 'Open;Standard', NULL, 16, 16, 7500, 0),
    -- Floodbox 800 (no focusing)
    (52, 20, '01', NULL, 'Halogen 800 W', 'None', 'Asymmetric', '3200 K', 'Open;Standard', NULL, 95, 80, 4500, 0),
    (53, 20, '02', NULL, 'Halogen 800 W', 'None', 'Asymmetric', '3200 K', 'Diffuser 1/2;Studio Kit', NULL, 105, 90, 3200, 0.2),
    -- Floodbox 2000
    (54, 21, '01', NULL, 'Halogen 2000 W', 'None', 'Asymmetric', '3200 K', 'Open;Standard', NULL, 100, 85, 11000, 0),
    (55, 21, '02', NULL, 'Halogen 2000 W', 'None', 'Asymmetric', '3200 K', 'Diffuser 1/2;Studio Kit', NULL, 110, 95, 8000, 0.3);

-- Two graphs per configuration (color 0 and 1), relative intensity 0..1 over the angle in
-- degrees. The x axis starts at -70 for Spot, -90 for Flood/Middle and -180 for lights without
-- focus.
INSERT INTO graphs (light_configuration, color, x_vals, y_vals)
SELECT id, 0,
    CASE
        WHEN focus = 'Spot' THEN '-70;-60;-50;-40;-30;-20;-10;0;10;20;30;40;50;60;70;'
        WHEN focus IS NULL THEN '-180;-160;-140;-120;-100;-80;-60;-40;-20;0;20;40;60;80;100;120;140;160;180;'
        ELSE '-90;-80;-70;-60;-50;-40;-30;-20;-10;0;10;20;30;40;50;60;70;80;90;'
    END,
    CASE
        WHEN focus = 'Spot' THEN '0;0.01;0.02;0.04;0.09;0.3;0.78;1;0.78;0.3;0.09;0.04;0.02;0.01;0;'
        WHEN focus = 'Middle' THEN '0;0.01;0.02;0.04;0.08;0.16;0.35;0.68;0.93;1;0.93;0.68;0.35;0.16;0.08;0.04;0.02;0.01;0;'
        WHEN focus = 'Flood' THEN '0;0.02;0.05;0.1;0.2;0.35;0.55;0.75;0.92;1;0.92;0.75;0.55;0.35;0.2;0.1;0.05;0.02;0;'
        ELSE '0;0;0;0;0;0.17;0.5;0.77;0.94;1;0.94;0.77;0.5;0.17;0;0;0;0;0;'
    END
FROM light_configurations;

INSERT INTO graphs (light_configuration, color, x_vals, y_vals)
SELECT id, 1,
    CASE
        WHEN focus = 'Spot' THEN '-70;-60;-50;-40;-30;-20;-10;0;10;20;30;40;50;60;70;'
        WHEN focus IS NULL THEN '-180;-160;-140;-120;-100;-80;-60;-40;-20;0;20;40;60;80;100;120;140;160;180;'
        ELSE '-90;-80;-70;-60;-50;-40;-30;-20;-10;0;10;20;30;40;50;60;70;80;90;'
    END,
    CASE
        WHEN focus = 'Spot' THEN '0;0.01;0.03;0.06;0.14;0.4;0.85;1;0.85;0.4;0.14;0.06;0.03;0.01;0;'
        WHEN focus = 'Middle' THEN '0;0.01;0.03;0.06;0.11;0.22;0.44;0.75;0.95;1;0.95;0.75;0.44;0.22;0.11;0.06;0.03;0.01;0;'
        WHEN focus = 'Flood' THEN '0;0.03;0.07;0.14;0.26;0.42;0.62;0.8;0.94;1;0.94;0.8;0.62;0.42;0.26;0.14;0.07;0.03;0;'
        ELSE '0;0;0;0;0.02;0.2;0.55;0.8;0.95;1;0.95;0.8;0.55;0.2;0.02;0;0;0;0;'
    END
FROM light_configurations;

INSERT INTO suggested_products (product, suggested_product) VALUES
    (1, 2), (1, 3),
    (2, 1), (2, 3), (2, 6),
    (3, 2), (3, 1),
    (5, 6), (5, 1),
    (6, 5), (6, 8),
    (7, 8), (7, 10),
    (8, 7), (8, 12), (8, 6),
    (10, 11), (10, 7),
    (11, 10), (11, 14),
    (12, 13), (12, 8),
    (13, 12), (13, 15),
    (14, 15), (14, 11),
    (15, 14), (15, 13),
    (16, 17), (16, 18),
    (17, 16), (17, 18),
    (18, 17), (18, 21),
    (20, 21), (21, 20);

-- DMX -------------------------------------------------------------------------------------------

INSERT INTO dmx_series (id, name, sort_name) VALUES
    (1, 'Lumora', '1'),
    (2, 'Corvane', '2');

-- image: a drawable name. cct_min/cct_max: the CCT range in kelvin (CCT-to-DMX converter).
INSERT INTO dmx_sub_series (id, dmx_series, name, image, cct_min, cct_max) VALUES
    (1, 1, 'Lumora Panel 30', 'product_lumora_panel_30_square_thumb', 2800, 10000),
    (2, 1, 'Lumora Panel 60', 'product_lumora_panel_60_square_thumb', 2800, 10000),
    (3, 2, 'Corvane Spot 2', 'product_corvane_spot_2_square_thumb', 2700, 6500),
    (4, 2, 'Corvane Spot 5', 'product_corvane_spot_5_square_thumb', 2700, 6500),
    (5, 2, 'Corvane Spot 1', 'product_corvane_spot_2_square_thumb', 3200, 5600);

INSERT INTO dmx_modes (id, dmx_sub_series, name) VALUES
    (1, 1, 'CCT 8bit'),
    (2, 1, 'CCT 16bit'),
    (3, 1, 'RGBW 8bit'),
    (4, 2, 'CCT 8bit'),
    (5, 2, 'CCT 16bit'),
    (6, 2, 'HSI 16bit'),
    (7, 3, 'CCT & Zoom'),
    (8, 3, 'Basic Dimmer'),
    (9, 4, 'CCT & Zoom'),
    (10, 4, 'Full 16bit'),
    (11, 5, 'Basic Dimmer'),
    (12, 5, 'Dimmer 16bit');

INSERT INTO dmx_effects (id, name, sort_name) VALUES
    (1, 'Color Fade', '1'),
    (2, 'Strobe', '2');

INSERT INTO dmx_model_groups (id, name, sort_name) VALUES
    (1, 'Standard', '1'),
    (2, 'Plus', '2');

INSERT INTO dmx_color_modes (id, name, sort_name) VALUES
    (1, 'CCT', '1'),
    (2, 'RGBW', '2'),
    (3, 'HSI', '3');

-- output, dmx_value and steps_per_bit are '!'-separated lists, one entry per output row.
-- Names starting with 'n+' are numbered after the real channels.
INSERT INTO dmx_channels (mode, name, sort_name, output, dmx_value, steps_per_bit, ecc, reduced_channel, optics_control, effect, model, color_mode) VALUES
    -- Lumora Panel 30, CCT 8bit
    (1, '1', '01', 'Intensity 0 - 100 %!', '0 - 255!', '0.39 %!', 0, 0, 0, NULL, NULL, NULL),
    (1, '2', '02', 'CCT 2800 K - 10000 K!', '0 - 255!', '28 K!', 0, 0, 0, NULL, NULL, 1),
    (1, '3', '03', 'Full minus green!Neutral!Full plus green!', '0 - 10!11 - 244!245 - 255!', '!0.86 %!!', 0, 0, 0, NULL, NULL, 1),
    (1, '4', '04', 'Crossfade to color 0 - 100 %!', '0 - 255!', '0.39 %!', 1, 0, 0, NULL, NULL, NULL),
    (1, '5', '05', 'Hue 0 - 360 degrees!', '0 - 255!', '1.4 degrees!', 1, 0, 0, NULL, NULL, NULL),
    (1, '6', '06', 'No function!Slow!Fast!', '0 - 9!10 - 127!128 - 255!', '!!!', 0, 0, 0, 1, NULL, NULL),
    (1, 'n+1', '07', 'Fan auto!Fan silent!', '0 - 127!128 - 255!', '!!', 0, 1, 0, NULL, NULL, NULL),
    (1, 'n+2', '08', 'Dimming curve linear!Dimming curve square!', '0 - 127!128 - 255!', '!!', 0, 1, 0, NULL, NULL, NULL),
    -- Lumora Panel 30, CCT 16bit
    (2, '1', '01', 'Intensity coarse!', '0 - 255!', '0.39 %!', 0, 0, 0, NULL, NULL, NULL),
    (2, '2', '02', 'Intensity fine!', '0 - 255!', '0.0015 %!', 0, 0, 0, NULL, NULL, NULL),
    (2, '3', '03', 'CCT coarse 2800 K - 10000 K!', '0 - 255!', '28 K!', 0, 0, 0, NULL, NULL, 1),
    (2, '4', '04', 'CCT fine!', '0 - 255!', '0.11 K!', 0, 0, 0, NULL, NULL, 1),
    (2, '5', '05', 'Full minus green!Neutral!Full plus green!', '0 - 10!11 - 244!245 - 255!', '!0.86 %!!', 0, 0, 0, NULL, NULL, 1),
    (2, 'n+1', '06', 'Fan auto!Fan silent!', '0 - 127!128 - 255!', '!!', 0, 1, 0, NULL, NULL, NULL),
    -- Lumora Panel 30, RGBW 8bit
    (3, '1', '01', 'Intensity 0 - 100 %!', '0 - 255!', '0.39 %!', 0, 0, 0, NULL, NULL, NULL),
    (3, '2', '02', 'Red 0 - 100 %!', '0 - 255!', '0.39 %!', 0, 0, 0, NULL, NULL, 2),
    (3, '3', '03', 'Green 0 - 100 %!', '0 - 255!', '0.39 %!', 0, 0, 0, NULL, NULL, 2),
    (3, '4', '04', 'Blue 0 - 100 %!', '0 - 255!', '0.39 %!', 0, 0, 0, NULL, NULL, 2),
    (3, '5', '05', 'White 0 - 100 %!', '0 - 255!', '0.39 %!', 0, 0, 0, NULL, NULL, 2),
    (3, '6', '06', 'No function!Strobe slow - fast!', '0 - 9!10 - 255!', '!0.4 Hz!', 0, 0, 0, 2, NULL, NULL),
    -- Lumora Panel 60, HSI 16bit
    (6, '1', '01', 'Intensity coarse!', '0 - 255!', '0.39 %!', 0, 0, 0, NULL, NULL, NULL),
    (6, '2', '02', 'Intensity fine!', '0 - 255!', '0.0015 %!', 0, 0, 0, NULL, NULL, NULL),
    (6, '3', '03', 'Hue coarse 0 - 360 degrees!', '0 - 255!', '1.4 degrees!', 0, 0, 0, NULL, NULL, 3),
    (6, '4', '04', 'Hue fine!', '0 - 255!', '0.0055 degrees!', 0, 0, 0, NULL, NULL, 3),
    (6, '5', '05', 'Saturation 0 - 100 %!', '0 - 255!', '0.39 %!', 0, 0, 0, NULL, NULL, 3),
    (6, '6', '06', 'No function!Slow!Fast!', '0 - 9!10 - 127!128 - 255!', '!!!', 0, 0, 0, 1, NULL, NULL),
    (6, 'n+1', '07', 'Fan auto!Fan silent!', '0 - 127!128 - 255!', '!!', 0, 1, 0, NULL, NULL, NULL),
    -- Corvane Spot 2, CCT & Zoom
    (7, '1', '01', 'Intensity 0 - 100 %!', '0 - 255!', '0.39 %!', 0, 0, 0, NULL, NULL, NULL),
    (7, '2', '02', 'CCT 2700 K - 6500 K!', '0 - 255!', '15 K!', 0, 0, 0, NULL, NULL, 1),
    (7, '3', '03', 'Zoom flood - spot!', '0 - 255!', '0.16 degrees!', 0, 0, 1, NULL, NULL, NULL),
    (7, '4', '04', 'Zoom fine!', '0 - 255!', '0.0006 degrees!', 0, 0, 1, NULL, NULL, NULL),
    (7, '5', '05', 'No function!Strobe slow - fast!', '0 - 9!10 - 255!', '!0.4 Hz!', 0, 0, 0, 2, NULL, NULL),
    (7, 'n+1', '06', 'Fan auto!Fan silent!', '0 - 127!128 - 255!', '!!', 0, 1, 0, NULL, NULL, NULL),
    -- Corvane Spot 2, Basic Dimmer
    (8, '1', '01', 'Intensity 0 - 100 %!', '0 - 255!', '0.39 %!', 0, 0, 0, NULL, NULL, NULL),
    (8, '2', '02', 'Zoom flood - spot!', '0 - 255!', '0.16 degrees!', 0, 0, 1, NULL, NULL, NULL),
    -- Corvane Spot 5, Full 16bit
    (10, '1', '01', 'Intensity coarse!', '0 - 255!', '0.39 %!', 0, 0, 0, NULL, NULL, NULL),
    (10, '2', '02', 'Intensity fine!', '0 - 255!', '0.0015 %!', 0, 0, 0, NULL, NULL, NULL),
    (10, '3', '03', 'CCT coarse 2700 K - 6500 K!', '0 - 255!', '15 K!', 0, 0, 0, NULL, NULL, 1),
    (10, '4', '04', 'CCT fine!', '0 - 255!', '0.06 K!', 0, 0, 0, NULL, NULL, 1),
    (10, '5', '05', 'Crossfade to color 0 - 100 %!', '0 - 255!', '0.39 %!', 1, 0, 0, NULL, NULL, NULL),
    (10, '6', '06', 'Zoom flood - spot!', '0 - 255!', '0.18 degrees!', 0, 0, 1, NULL, 1, NULL),
    (10, '7', '07', 'Zoom fine!', '0 - 255!', '0.0007 degrees!', 0, 0, 1, NULL, 1, NULL),
    (10, '8', '08', 'Iris open - closed!', '0 - 255!', '0.39 %!', 0, 0, 1, NULL, 2, NULL),
    (10, '9', '09', 'No function!Slow!Fast!', '0 - 9!10 - 127!128 - 255!', '!!!', 0, 0, 0, 1, NULL, NULL),
    (10, 'n+1', '10', 'Fan auto!Fan silent!Fan off!', '0 - 84!85 - 169!170 - 255!', '!!!', 0, 1, 0, NULL, NULL, NULL),
    (10, 'n+2', '11', 'Dimming curve linear!Dimming curve square!', '0 - 127!128 - 255!', '!!', 0, 1, 0, NULL, NULL, NULL),
    -- Corvane Spot 1, Basic Dimmer
    (11, '1', '01', 'Intensity 0 - 100 %!', '0 - 255!', '0.39 %!', 0, 0, 0, NULL, NULL, NULL),
    (11, '2', '02', 'No function!Strobe slow - fast!', '0 - 9!10 - 255!', '!0.4 Hz!', 0, 0, 0, 2, NULL, NULL),
    -- Corvane Spot 1, Dimmer 16bit
    (12, '1', '01', 'Intensity coarse!', '0 - 255!', '0.39 %!', 0, 0, 0, NULL, NULL, NULL),
    (12, '2', '02', 'Intensity fine!', '0 - 255!', '0.0015 %!', 0, 0, 0, NULL, NULL, NULL);

-- Lumora Panel 60 shares the CCT modes of Lumora Panel 30; Corvane Spot 5 shares CCT & Zoom.
INSERT INTO dmx_channels
SELECT 4, name, sort_name, output, dmx_value, steps_per_bit, ecc, reduced_channel, optics_control, effect, model, color_mode
FROM dmx_channels WHERE mode = 1;
INSERT INTO dmx_channels
SELECT 5, name, sort_name, output, dmx_value, steps_per_bit, ecc, reduced_channel, optics_control, effect, model, color_mode
FROM dmx_channels WHERE mode = 2;
INSERT INTO dmx_channels
SELECT 9, name, sort_name, output, dmx_value, steps_per_bit, ecc, reduced_channel, optics_control, effect, model, color_mode
FROM dmx_channels WHERE mode = 7;

COMMIT;
