package com.ixsatra.android.duckworthlewis;

/**
 * Android resource class.
 */
public final class R {

	public static final class attr {

	}

	public static final class drawable {
		public static final int about = 0x7f020000;
		public static final int arrow_image = 0x7f020001;
		public static final int background2 = 0x7f020002;
		public static final int bat1icon = 0x7f020003;
		public static final int bat2icon = 0x7f020004;
		public static final int delete_interruption_image = 0x7f020005;
		public static final int icon = 0x7f020006;
		public static final int info = 0x7f020007;
		public static final int minus = 0x7f020008;
		public static final int ready_to_delete_minus = 0x7f020009;
		public static final int splash = 0x7F02000A;
		public static final int wheel_bg = 0x7f02000B;
		public static final int wheel_val = 0x7f02000C;
	}

	public static final class id {
		public static final int aboutApp = 0x7F070005;
		public static final int duckworhWebsiteLink = 0x7F070006;
		public static final int aboutShake = 0x7F070007;
		public static final int aboutCompany = 0x7F070008;
		public static final int rootLayoutOfAboutScreen = 0x7F070000;
		public static final int g50Layout = 0x7F070001;
		public static final int g50ValueLabel = 0x7F070002;
		public static final int g50InfoImage = 0x7F070003;
		public static final int g50EditText = 0x7F070004;
		public static final int yourRootLayoutOfBackgroundImage = 0x7F070009;

		public static final int matchOvers = 0x7F07000A;
		public static final int matchoversTextView = 0x7F07000B;
		public static final int fillInterruptionRow = 0x7F07000C;
		public static final int gotoInterruption = 0x7F07000D;
		public static final int interruptionRows = 0x7F07000E;
		public static final int RunsScoredLayout = 0x7F07000F;
		public static final int RunsScoredTextView = 0x7F070010;
		public static final int RunsScoredValue = 0x7F070011;
		public static final int TargetScoreLayout = 0x7F070012;
		public static final int TargetScoreValue = 0x7F070013;
		public static final int Calculate = 0x7F070014;
		public static final int oversplayedLayout = 0x7F070015;
		public static final int oversplayedtxt =  0x7F070016;
		public static final int wicketsLostLayout = 0x7F070017;
		public static final int wicketslosttxt =  0x7F070018;
		public static final int overslostLayout = 0x7F070019;
		public static final int overslosttext =  0x7F07001A;
		public static final int donebtn = 0x7F07001B;
		public static final int your2ndinningsLayoutBackgroundImage = 0x7F07001C;
		
		public static final int matchOvers2ndinnings = 0x7f07001d;
		public static final int matchoversTextView2ndinnings = 0x7f07001e;
		public static final int fillInterruptionRow2ndinnings = 0x7f070022;
		public static final int gotoInterruption2ndinnings = 0x7f070023;
		public static final int CurrentscoreLayout2ndinnings = 0x7f070024;
		public static final int CurrentscoreLTextView2ndinnings = 0x7f070025;
		public static final int CurrentscoreLValue2ndinnings = 0x7f070026;
		public static final int NewTargetLayout2ndinnings = 0x7f070027;
		public static final int NewTargetTextView2ndinnings = 0x7f070028;
		public static final int NewTargetValue2ndinnings = 0x7f070029;
		public static final int Calculate2ndinnings = 0x7f07002a;
		public static final int firstInningsScoreLayout2ndinnings = 0x7f07001f;
		public static final int firstInningsScoreTextView = 0x7f070020;
		public static final int secondInningsScoreValue = 0x7f070021;

		public static final int rootLayoutOfTabScreen = 0x7F07002B;

		public static final int selectButton = 0x7F07002C; 
		public static final int wheelLayout = 0x7F07002D;
		public static final int hour = 0x7F07002E;
		public static final int mins = 0x7F07002F;
		public static final int parscoreHintLabelInDoubleWheelerLayout = 0x7F070030;
		public static final int wheel1InDialog =  0x7F070031;
		public static final int wheel2InDialog =  0x7F070032;
		public static final int g50InfoLayout = 0x7F070034; // g50 info layout
		public static final int g50InfoTextView = 0x7F070035;
		public static final int interruptionrow = 0x7F070036; 
		public static final int minusButton = 0x7F070037; 
		public static final int interruptionRowTextView = 0x7F070038; 
		public static final int DeleteimageButton = 0x7F070039; 
		public static final int listOne = 0x7F07003A;
		public static final int listOvers = 0x7F07003B; // list_layout
		public static final int listParScore = 0x7F07003C; // list_layout
		public static final int myList = 0x7F07003D; // par_score_list layout
		public static final int wicketsColNamesTVInParScoreScreeen = 0x7F07003E; // par_score_list layout
		public static final int layout_root = 0x7F07003F;
		public static final int DialogUserInput = 0x7F070041;
		public static final int okBtnInDoubleWheeler = 0x7F070033;
		public static final int textView1 = 0x7F070040;
		public static final int wheelInDialog = 0x7F070042;
		public static final int okBtnInSingleWheeler = 0x7F070043;
	}

	public static final class layout {
		public static final int activity_about = 0x7f030000;
		public static final int activity_first_innings = 0x7f030001;
		public static final int activity_interruption = 0x7f030002;
		public static final int activity_second_innings = 0x7f030003;
		public static final int activity_splash = 0x7f030004;
		public static final int activity_tab = 0x7f030005;
		public static final int activity_wheel = 0x7f030006;
		public static final int double_wheeler_layout = 0x7f030007;
		public static final int g50info = 0x7f030008;
		public static final int interruptionrow = 0x7f030009;
		public static final int list_layout = 0x7f03000A;
		public static final int par_score_list = 0x7f03000B;
		public static final int prompt1 = 0x7f03000C;
		public static final int prompt2 = 0x7f03000D;
		public static final int single_wheeler_layout = 0x7f03000E;
		}

	public static final class string {
		public static final int aboutApp = 0x7F050000;
		public static final int duckworhWebsiteLink = 0x7F050005;
		public static final int aboutShake = 0x7f050003;
		public static final int aboutCompany = 0x7f050001;
		public static final int app_name = 0x7f050004;
		public static final int aboutG50 = 0x7F050002;
		public static final int title_activity_splash = 0x7f050006;
	}

	public static final class style {
		public static final int AppTheme = 0x7f060000;

	}

	public static final class xml {
		public static final int rounded_rectangle_shape_background_with_border = 0x7f040000;

	}
}
