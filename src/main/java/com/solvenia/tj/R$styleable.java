/*
 * Holds the attribute tables for five custom views, each an int array of attribute resource ids
 * followed by index constants that name positions in that array. A view reads its XML attributes
 * by passing the array to obtainStyledAttributes and then asking the returned TypedArray for the
 * value at one of these constants. Each constant must therefore equal the position of its
 * attribute in the array. In every table the ids ascend and the constants follow the alphabetical
 * order of the attribute names.
 */
package com.solvenia.tj;

public final class R$styleable {
    /**
     * Nine attribute ids, indexed 0 to 8 by the constants below in the same order; for example
     * DoubleHeadedDragonBar_text_color = 7 selects the eighth entry, 2130970071.
     */
    public static final int[] DoubleHeadedDragonBar = {2130968701, 2130968745, 2130968746, 2130969483, 2130969706, 2130969745, 2130969776, 2130970071, 2130970215};
    public static final int DoubleHeadedDragonBar_bg_bar_color = 0;
    public static final int DoubleHeadedDragonBar_button_height = 1;
    public static final int DoubleHeadedDragonBar_button_width = 2;
    public static final int DoubleHeadedDragonBar_left_button_img = 3;
    public static final int DoubleHeadedDragonBar_progress_img = 4;
    public static final int DoubleHeadedDragonBar_right_button_img = 5;
    public static final int DoubleHeadedDragonBar_seek_height = 6;
    public static final int DoubleHeadedDragonBar_text_color = 7;
    public static final int DoubleHeadedDragonBar_value_color = 8;
    /**
     * Nine ids for LyricView; LyricView_textSize = 8 is the last slot, 2130970069, and
     * LyricView_fadeInFadeOut = 0 is the first.
     */
    public static final int[] LyricView = {2130969212, 2130969293, 2130969294, 2130969296, 2130969489, 2130969568, 2130970007, 2130970051, 2130970069};
    public static final int LyricView_fadeInFadeOut = 0;
    public static final int LyricView_highlightColor = 1;
    public static final int LyricView_hint = 2;
    public static final int LyricView_hintColor = 3;
    public static final int LyricView_lineSpace = 4;
    public static final int LyricView_maxLength = 5;
    public static final int LyricView_textAlign = 6;
    public static final int LyricView_textColor = 7;
    public static final int LyricView_textSize = 8;
    /**
     * Nine ids for PlayPauseView; PlayPauseView_anim_duration = 1 reads the second entry,
     * 2130968631.
     */
    public static final int[] PlayPauseView = {2130968630, 2130968631, 2130968702, 2130968707, 2130968727, 2130969273, 2130969279, 2130969508, 2130969832};
    public static final int PlayPauseView_anim_direction = 0;
    public static final int PlayPauseView_anim_duration = 1;
    public static final int PlayPauseView_bg_color = 2;
    public static final int PlayPauseView_border_width = 3;
    public static final int PlayPauseView_btn_color = 4;
    public static final int PlayPauseView_gap_width = 5;
    public static final int PlayPauseView_hasProgress = 6;
    public static final int PlayPauseView_loadingColor = 7;
    public static final int PlayPauseView_space_padding = 8;
    /**
     * Eleven ids indexed 0 to 10; RangeBar_tickHeight = 10 is the final slot, 2130970097.
     */
    public static final int[] RangeBar = {2130968681, 2130968683, 2130968914, 2130968915, 2130970079, 2130970080, 2130970085, 2130970086, 2130970087, 2130970096, 2130970097};
    public static final int RangeBar_barColor = 0;
    public static final int RangeBar_barWeight = 1;
    public static final int RangeBar_connectingLineColor = 2;
    public static final int RangeBar_connectingLineWeight = 3;
    public static final int RangeBar_thumbColorNormal = 4;
    public static final int RangeBar_thumbColorPressed = 5;
    public static final int RangeBar_thumbImageNormal = 6;
    public static final int RangeBar_thumbImagePressed = 7;
    public static final int RangeBar_thumbRadius = 8;
    public static final int RangeBar_tickCount = 9;
    public static final int RangeBar_tickHeight = 10;
    /**
     * Twenty-six consecutive ids from 2130969834 to 2130969859, so each index constant below
     * equals its id minus 2130969834; for example SmartProgressBar_spb_progress = 10 maps to
     * 2130969844.
     */
    public static final int[] SmartProgressBar = {2130969834, 2130969835, 2130969836, 2130969837, 2130969838, 2130969839, 2130969840, 2130969841, 2130969842, 2130969843, 2130969844, 2130969845, 2130969846, 2130969847, 2130969848, 2130969849, 2130969850, 2130969851, 2130969852, 2130969853, 2130969854, 2130969855, 2130969856, 2130969857, 2130969858, 2130969859};
    public static final int SmartProgressBar_spb_animated = 0;
    public static final int SmartProgressBar_spb_animated_duration = 1;
    public static final int SmartProgressBar_spb_border_color = 2;
    public static final int SmartProgressBar_spb_border_width = 3;
    public static final int SmartProgressBar_spb_bottom_left_radius = 4;
    public static final int SmartProgressBar_spb_bottom_right_radius = 5;
    public static final int SmartProgressBar_spb_clockwise = 6;
    public static final int SmartProgressBar_spb_max = 7;
    public static final int SmartProgressBar_spb_percent_text_color = 8;
    public static final int SmartProgressBar_spb_percent_text_size = 9;
    public static final int SmartProgressBar_spb_progress = 10;
    public static final int SmartProgressBar_spb_progress_bar_bg_alpha = 11;
    public static final int SmartProgressBar_spb_progress_bar_bg_color = 12;
    public static final int SmartProgressBar_spb_progress_bar_bg_gradient = 13;
    public static final int SmartProgressBar_spb_progress_center_color = 14;
    public static final int SmartProgressBar_spb_progress_colors = 15;
    public static final int SmartProgressBar_spb_progress_end_color = 16;
    public static final int SmartProgressBar_spb_progress_positions = 17;
    public static final int SmartProgressBar_spb_progress_start_color = 18;
    public static final int SmartProgressBar_spb_radius = 19;
    public static final int SmartProgressBar_spb_shape_style = 20;
    public static final int SmartProgressBar_spb_show_percent_sign = 21;
    public static final int SmartProgressBar_spb_show_percent_text = 22;
    public static final int SmartProgressBar_spb_show_shadow = 23;
    public static final int SmartProgressBar_spb_top_left_radius = 24;
    public static final int SmartProgressBar_spb_top_right_radius = 25;

    /**
     * Private constructor, so the class is used only through its static tables.
     */
    private R$styleable() {
    }
}
