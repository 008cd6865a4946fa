/*
 * Gathers string constants used as keys: the preference store's name, a button category key, the
 * key under which the Bluetooth module MAC is kept, and keys for each joystick direction and
 * main-screen button setting.
 */
package com.fenlelia.desarrollo.ubrcontrol.utils;

/**
 * Constantes de caracter general
 */
public class ConstantsMain {

    /* Nombre de Preferencia */
    public static final String MY_PREFERENCE = "my_preference";

    /* Clave Category de Botones de APP MAIN */
    public static final String BUTTON_CAT_KEY = "button_cat";

    /* Llave de la MAC del Modulo bluetooth */
    public static final String BT_MAC = "bt_module_mac";

    /* Llaves para Joysticks */
    public static final String B_CENTER_RIGHT_KEY = "center_right_key";
    /**
     * The two centre keys lack the edit_joy pattern that the directional keys use.
     */
    public static final String B_CENTER_LEFT_KEY = "center_left_key";
    /**
     * Directional keys put the side first in the value and last in the name, so B_UP_RIGHT_KEY
     * holds r_edit_joy_up_key.
     */
    public static final String B_UP_RIGHT_KEY = "r_edit_joy_up_key";
    public static final String B_DOWN_RIGHT_KEY = "r_edit_joy_down_key";
    public static final String B_LEFT_RIGHT_KEY = "r_edit_joy_left_key";
    public static final String B_RIGHT_RIGHT_KEY = "r_edit_joy_right_key";
    /**
     * The left-side directions use the l_ prefix.
     */
    public static final String B_UP_LEFT_KEY = "l_edit_joy_up_key";
    public static final String B_DOWN_LEFT_KEY = "l_edit_joy_down_key";
    public static final String B_LEFT_LEFT_KEY = "l_edit_joy_left_key";
    public static final String B_RIGHT_LEFT_KEY = "l_edit_joy_right_key";

    /* Llaves de SharedPreference de Botones de APP MAIN */
    public static final String L_BUTTON_EDIT_KEY = "edit_button_l_key";
    /**
     * Values follow edit_button_<id>_key; UNO_BUTTON_EDIT_KEY holds the id 1, DOS_BUTTON_EDIT_KEY
     * the id 2.
     */
    public static final String R_BUTTON_EDIT_KEY = "edit_button_r_key";
    public static final String UNO_BUTTON_EDIT_KEY = "edit_button_1_key";
    public static final String DOS_BUTTON_EDIT_KEY = "edit_button_2_key";
    public static final String A_BUTTON_EDIT_KEY = "edit_button_a_key";
    public static final String B_BUTTON_EDIT_KEY = "edit_button_b_key";
    public static final String C_BUTTON_EDIT_KEY = "edit_button_c_key";
    public static final String D_BUTTON_EDIT_KEY = "edit_button_d_key";

}
