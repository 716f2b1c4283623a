/*
 * Collects one interruption of an innings (overs played at that point, wickets lost and overs
 * lost) and returns it to the calling activity as string extras. onCreate parses the running
 * totals from the launching intent, works out the first and last points that may be chosen, and
 * wires three text rows to wheel dialogs plus a Done button. The three text views are the shared
 * state. Each dialog's OK button writes "overs.balls" or a count into its view, and the other
 * dialogs and Done parse those views again. So the range offered for overs lost depends on what
 * overs played currently shows, and the reverse. With activity_id 2 an existing interruption is
 * edited, and every range is also bounded by the neighbouring interruptions passed in.
 */
package com.ixsatra.android.duckworthlewis;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class InterruptionActivity extends Activity {

	private WheelView oversPlayedWheeler;
	private TextView oversplayedtxt;
	private TextView wicketslosttxt;
	private WheelView ballsPlayedWheeler;
	private LinearLayout oversplayedLayout;
	private LinearLayout overslostLayout;
	private WheelView lostoversWheel;
	private WheelView lostballsWheel;
	private TextView overslosttext;
	private LinearLayout wicketsLostLayout;
	private WheelView wicketsWheeler;
	
	private TextView done;
	/**
	 * Mode parsed from the launching intent. Value 2 edits an existing interruption; values 1 and
	 * 0 differ in Done's validation and in whether the par score hint shows.
	 */
	private int activity_id;
	/**
	 * Read and returned only when activity_id is 2.
	 */
	private int indexid;
	/**
	 * Result strings filled by Done from the text views and sent back as extras.
	 */
	private String overslost_balls = "0";
	private String overslost_overs = "0";
	private String wicketsLost = "0";
	private String oversPlayed_balls = "0";
	private String oversPlayed_overs = "0";
	private int matchovers;
	/**
	 * Top of the overs-lost wheel outside edit mode. It is computed each time the overs-lost
	 * dialog opens, from the current overs-played text, and read again by that dialog's scroll
	 * listener.
	 */
	private int lostoversWheelMaxLimit;
	/**
	 * Last over offered by the overs-played wheel; together with oversPlayed_balls_wheel_end it
	 * marks the last ball that may be picked.
	 */
	private int oversPlayed_overs_wheel_end = 0;
	private int lostOversSoFar = 0;
	/**
	 * Totals from earlier interruptions, parsed once in onCreate and not changed afterwards.
	 */
	private int wicketsLost_sum = 0;
	private int overslost_overs_sum = 0;
	private int overslost_balls_sum = 0;
	private int oversPlayed_overs_sum;
	private int oversPlayed_balls_sum;
	private int oversPlayed_start = 0;
	private int ballsplayed_start = 0;
	/**
	 * Largest overs-lost value that fits in the balls left after the start point and the earlier
	 * lost overs, split into overs and balls.
	 */
	private int overslost_overs_wheel_stop;
	private int overslost_balls_wheel_stop;
	private String oversPlayedSubString1;
	private String oversPlayedSubString2;
	protected String oversplayedSubString_1;
	protected String oversplayedSubString_2;
	/**
	 * Point of the last interruption. onCreate advances it by one ball, so it becomes the first
	 * point where a new interruption can be placed.
	 */
	private int oversPlayed_overs_lst_intr = 0;
	private int oversPlayed_balls_lst_intr = 0;
	protected int ballsShortOfFloor;
	protected int lostballsWheelMaxLimit;
	protected int editLostOversWheelMaxLimit;
	protected int editLostBallsWheelMaxLimit;
	/**
	 * In edit mode this is balls played plus earlier lost balls, minus the balls lost at the
	 * interruption being edited, minus one. It is the base for the edit-mode caps on overs lost.
	 */
	protected int ballsPlayedPlusBallslostMinusCurrentLostBalls;
	/**
	 * First over and ball offered by the overs-played wheel. Wheel positions are zero-based
	 * indices, so a selected value is this start plus the index.
	 */
	private int oversplayed_overs_wheel_start = 0;
	private int oversplayed_balls_wheel_start = 0;
	private int oversPlayed_ballsPresent;
	private int oversPlayed_oversPresent;
	private int wicketsLostPresent;
	private int overslost_oversPresent;
	private int overslost_ballsPresent;
	/**
	 * Neighbouring interruptions, read only in edit mode; the overs-played and wickets wheels are
	 * limited to lie between them.
	 */
	private int oversPlayed_ballsPre=0;
	private int oversPlayed_oversPre=0;
	private int wicketsLostPre=0;
	private int oversPlayed_oversNxt=0;
	private int oversPlayed_ballsNxt=0;
	private int wicketsLostNxt=0;
	/**
	 * Compared only against "last", which switches how the edit-mode base is computed.
	 */
	private String whichInterrupt;
	private int oversPlayed_balls_wheel_end =0;
	
	
	public void showtoast(String msg){
		Toast.makeText(this,msg,Toast.LENGTH_LONG).show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_interruption);
		Intent i = getIntent();
		
		// findViewById
		overslostLayout = (LinearLayout)findViewById(R.id.overslostLayout);
		oversplayedLayout = (LinearLayout) findViewById(R.id.oversplayedLayout);
		wicketsLostLayout = (LinearLayout) findViewById(R.id.wicketsLostLayout);
		oversplayedtxt = (TextView)findViewById(R.id.oversplayedtxt);
		overslosttext = (TextView)findViewById(R.id.overslosttext);
		wicketslosttxt = (TextView)findViewById(R.id.wicketslosttxt);
		done = (TextView)findViewById(R.id.donebtn);
		
		//// getting details from 1st and 2nd inning
		activity_id = Integer.parseInt(i.getStringExtra("activity_id"));
		if(activity_id == 2)
		indexid =Integer.parseInt(i.getStringExtra("indexid"));
		oversPlayed_overs_lst_intr = Integer.parseInt(i.getStringExtra("oversPlayed_overs_lst_intr"));
		oversPlayed_balls_lst_intr = Integer.parseInt(i.getStringExtra("oversPlayed_balls_lst_intr"));
		oversPlayed_overs_sum  = Integer.parseInt(i.getStringExtra("oversPlayed_overs_sum"));
		oversPlayed_balls_sum  = Integer.parseInt(i.getStringExtra("oversPlayed_balls_sum"));
		wicketsLost_sum = Integer.parseInt(i.getStringExtra("wicketsLost_sum"));
		overslost_overs_sum  = Integer.parseInt(i.getStringExtra("overslost_overs_sum"));
		overslost_balls_sum  = Integer.parseInt(i.getStringExtra("overslost_balls_sum"));
		matchovers = Integer.parseInt(i.getStringExtra("DataStartingovers"));
		// Last over that can be played after earlier losses. For example, 50 overs with 5.3 lost
		// gives (300 - 33) / 6 = 44. Outside edit mode it is recomputed when the overs-played
		// dialog opens.
		oversPlayed_overs_wheel_end = ((matchovers*6)-((overslost_overs_sum*6)+overslost_balls_sum ))/6 ;
		// The wickets row starts at the running total, which is also the low end of the wickets
		// wheel.
		wicketslosttxt.setText(i.getStringExtra("wicketsLost_sum"));
		
		
		
		// increments
		if(oversPlayed_overs_lst_intr!=0||oversPlayed_balls_lst_intr!=0)
			oversPlayed_balls_lst_intr++;
		// With the increment above, the start moves one ball past the last interruption and
		// carries into the next over, so 10.5 becomes 11.0. A last interruption of 0.0 is left at
		// 0.0.
		if(oversPlayed_balls_lst_intr==6){
			oversPlayed_balls_lst_intr=0;
			oversPlayed_overs_lst_intr++;
		}
		
		//// setting resp values to the resp textviews in the main screen
		oversplayedtxt.setText(oversPlayed_overs_lst_intr+"."+oversPlayed_balls_lst_intr);
		// calculating other parameters from the above value
		String oversplayedString = oversplayedtxt.getText().toString();
		// The text was just written as overs.balls, so a dot is always present; the two parts are
		// turned back into a ball total below.
		oversPlayedSubString1 = oversplayedString.substring(0, oversplayedString.indexOf(".")).trim();
		oversPlayedSubString2 = oversplayedString.substring(oversplayedString.indexOf(".")+1).trim();
		oversplayed_overs_wheel_start = ((Integer.parseInt(oversPlayedSubString1)*6)+Integer.parseInt(oversPlayedSubString2))/6;
		oversplayed_balls_wheel_start = ((Integer.parseInt(oversPlayedSubString1)*6)+Integer.parseInt(oversPlayedSubString2))%6;
		// Overs lost may use only the balls left after the start point and the earlier lost overs.
		// For example, 50 overs, start 11.0 (66 balls) and 5 lost overs give 300 - 66 - 30 = 204
		// balls, so a stop of 34 overs and 0 balls.
		overslost_overs_wheel_stop = ((matchovers*6)-((Integer.parseInt(oversPlayedSubString1)*6)+Integer.parseInt(oversPlayedSubString2))-(overslost_overs_sum*6))/6;
		overslost_balls_wheel_stop = ((matchovers*6)-((Integer.parseInt(oversPlayedSubString1)*6)+Integer.parseInt(oversPlayedSubString2))-(overslost_overs_sum*6))%6;
		
		
		// activity_id 2: values are bounded by the previous and next interruptions
		if(activity_id == 2){
			// In edit mode the present values fill the rows, and the previous and next
			// interruptions replace the start and end computed above.
			whichInterrupt=i.getStringExtra("whichInterrupt");
			
			
			oversPlayed_oversPresent = Integer.parseInt(i.getStringExtra("oversPlayed_oversPresent"));
			oversPlayed_ballsPresent = Integer.parseInt(i.getStringExtra("oversPlayed_ballsPresent"));
			wicketsLostPresent = Integer.parseInt(i.getStringExtra("wicketsLostPresent"));
			overslost_oversPresent = Integer.parseInt(i.getStringExtra("overslost_oversPresent"));
			overslost_ballsPresent = Integer.parseInt(i.getStringExtra("overslost_ballsPresent"));
			
			oversPlayed_oversPre = Integer.parseInt(i.getStringExtra("oversPlayed_oversPre"));
			oversPlayed_ballsPre = Integer.parseInt(i.getStringExtra("oversPlayed_ballsPre"));
			// When the previous point is at over 0, the ball count is lowered so that the +1 below
			// gives the previous point itself rather than one ball later; 0.0 gives a start of 0.0
			// instead of 0.1.
			if(oversPlayed_oversPre==0)
				oversPlayed_ballsPre--;
			wicketsLostPre = Integer.parseInt(i.getStringExtra("wicketsLostPre"));
			
			oversPlayed_oversNxt = Integer.parseInt(i.getStringExtra("oversPlayed_oversNxt"));
			oversPlayed_ballsNxt = Integer.parseInt(i.getStringExtra("oversPlayed_ballsNxt"));
			wicketsLostNxt = Integer.parseInt(i.getStringExtra("wicketsLostNxt"));
			// Start is one ball after the previous interruption: 10.5 gives 65 + 1 = 66 balls, so
			// 11.0. End is one ball before the next: 20.0 gives 119 balls, so 19.5.
			oversplayed_overs_wheel_start = ((oversPlayed_oversPre*6)+(oversPlayed_ballsPre)+1)/6;
			oversplayed_balls_wheel_start = ((oversPlayed_oversPre*6)+(oversPlayed_ballsPre)+1)%6;
			oversPlayed_overs_wheel_end = ((oversPlayed_oversNxt*6)+(oversPlayed_ballsNxt)-1)/6;
			oversPlayed_balls_wheel_end = ((oversPlayed_oversNxt*6)+(oversPlayed_ballsNxt)-1)%6;
			////// Sets resp textviews from previous screen.
			oversplayedtxt.setText(oversPlayed_oversPresent+"."+oversPlayed_ballsPresent);
			wicketslosttxt.setText(""+wicketsLostPresent);
			overslosttext.setText(overslost_oversPresent+"."+overslost_ballsPresent);
		}
		
		// Opens a two-wheel dialog for overs and balls played. The ranges are rebuilt on every
		// open because they depend on the current overs-lost text.
		oversplayedLayout.setOnClickListener( new View.OnClickListener() {
			private Button okBtnInDoubleWheeler;
			
			@Override
			public void onClick(View arg0) {
				/////// inflate dialog box for oversPlayed,ballsPlayed wheel
				final Dialog d = new Dialog(InterruptionActivity.this);
				d.setContentView(R.layout.double_wheeler_layout);
				d.setTitle("   Select Overs Played   ");
				if(activity_id != 2){
					String oversLostString = overslosttext.getText().toString().trim();
					int lostOvers = Integer.parseInt(oversLostString.substring(0,oversLostString.indexOf(".")));
					int lostBalls = Integer.parseInt(oversLostString.substring(oversLostString.indexOf(".")+1));
					// Outside edit mode the end is what remains after earlier losses and the overs
					// lost currently shown. For example, 50 overs, earlier 5.3 and shown 2.0 leave
					// 300 - 33 - 12 = 255 balls, so 42.3.
					oversPlayed_overs_wheel_end = ((matchovers*6)-((overslost_overs_sum*6)+overslost_balls_sum)-((lostOvers*6)+lostBalls))/6 ;
					oversPlayed_balls_wheel_end =((matchovers*6)-((overslost_overs_sum*6)+overslost_balls_sum)-((lostOvers*6)+lostBalls))%6;
				}
				
				/////////////////////// OverPlayed Wheeler
				
				oversPlayedWheeler = (WheelView)d.findViewById(R.id.wheel1InDialog);
				// NumericWheelAdapter covers min to max inclusive, and wheel index 0 stands for
				// the start over.
				oversPlayedWheeler.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, oversplayed_overs_wheel_start, oversPlayed_overs_wheel_end));
				
				
				
				////////////////////// BallsPlayed Wheeler
				ballsPlayedWheeler = (WheelView)d.findViewById(R.id.wheel2InDialog);
				
				System.err.println("oversPlayed_overs_wheel_end :"+oversPlayed_overs_wheel_end);
				System.err.println("oversPlayed_balls_wheel_end :"+oversPlayed_balls_wheel_end);
				
				System.err.println("oversPlayedWheeler.getCurrentItem() :"+oversPlayedWheeler.getCurrentItem());
				// The first balls range depends on the wheel position when the dialog opens; the
				// scroll listeners below narrow it again whenever either wheel stops.
				if(oversPlayedWheeler.getCurrentItem()+oversplayed_overs_wheel_start== oversPlayed_overs_wheel_end)
					ballsPlayedWheeler.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, oversplayed_balls_wheel_start,oversPlayed_balls_wheel_end));
				else
					ballsPlayedWheeler.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, oversplayed_balls_wheel_start,5));
				
				
				//// validating the value in the overs played textview
				String oversPlayedString = oversplayedtxt.getText().toString().trim();
				// The parsed values are discarded; these calls only throw if the text is not in
				// overs.balls form.
				Integer.parseInt(oversPlayedString.substring(0,oversPlayedString.indexOf(".")));
				Integer.parseInt(oversPlayedString.substring(oversPlayedString.indexOf(".")+1));
				
				okBtnInDoubleWheeler = (Button)d.findViewById(R.id.okBtnInDoubleWheeler);
				okBtnInDoubleWheeler.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Only in the start over does the balls wheel begin at the start ball, so
						// only there is the start ball added to the index. With start 11.3, ball
						// index 2 in over index 0 gives 11.5, while over index 1 with ball index 2
						// gives 12.2.
						if(oversPlayedWheeler.getCurrentItem()+oversplayed_overs_wheel_start==oversplayed_overs_wheel_start)
						{
							oversplayedtxt.setText(""+(oversPlayedWheeler.getCurrentItem()+oversplayed_overs_wheel_start)+"."+(ballsPlayedWheeler.getCurrentItem()+oversplayed_balls_wheel_start));
						}
						else
						{	
						oversplayedtxt.setText(""+(oversPlayedWheeler.getCurrentItem()+oversplayed_overs_wheel_start)+"."+(ballsPlayedWheeler.getCurrentItem()));
						}
						d.cancel();
					}
				});
				// Narrows the balls wheel to the chosen over: the last allowed over, a middle
				// over, or the start over (start ball to 5). The first matching branch wins.
				oversPlayedWheeler.addScrollingListener(new OnWheelScrollListener() {
					public void onScrollingStarted(WheelView wheel) {
					}
					
					public void onScrollingFinished(WheelView wheel) {
						// In the last allowed over, the balls range shrinks to one ball. In edit mode
						// it goes up to the ball just before the next interruption.
						if(oversPlayedWheeler.getCurrentItem()+oversplayed_overs_wheel_start==oversPlayed_overs_wheel_end){
							// That ball is 0, or the start ball when the last allowed over is also the
							// first, since the OK button adds the start ball to the index there.
							int firstBall = oversPlayedWheeler.getCurrentItem()==0 ? oversplayed_balls_wheel_start : 0;
							ballsPlayedWheeler.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, firstBall,firstBall));
							if(activity_id == 2){
								ballsPlayedWheeler.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, firstBall,oversPlayed_balls_wheel_end));
							}
						}
						else if(oversPlayedWheeler.getCurrentItem()+oversplayed_overs_wheel_start!=oversplayed_overs_wheel_start){
							// A middle over allows every ball.
							ballsPlayedWheeler.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, 0,5));
						}
						else if(oversPlayedWheeler.getCurrentItem()+oversplayed_overs_wheel_start==oversplayed_overs_wheel_start){
							ballsPlayedWheeler.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, oversplayed_balls_wheel_start,5));
						}
						
						
					}
				});
				
				// Repeats the same narrowing when the balls wheel stops, so its range stays in
				// step with the overs wheel.
				ballsPlayedWheeler.addScrollingListener(new OnWheelScrollListener() {
					public void onScrollingStarted(WheelView wheel) {
					}
					
					public void onScrollingFinished(WheelView wheel) {
						if(oversPlayedWheeler.getCurrentItem()+oversplayed_overs_wheel_start==oversPlayed_overs_wheel_end){
							// When the last allowed over is also the first, its balls begin at the start
							// ball, which the OK button adds to the index.
							int firstBall = oversPlayedWheeler.getCurrentItem()==0 ? oversplayed_balls_wheel_start : 0;
							ballsPlayedWheeler.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, firstBall,firstBall));
							if(activity_id == 2){
								ballsPlayedWheeler.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, firstBall,oversPlayed_balls_wheel_end));
							}
						}
						else if(oversPlayedWheeler.getCurrentItem()+oversplayed_overs_wheel_start!=oversplayed_overs_wheel_start){
							ballsPlayedWheeler.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, 0,5));
						}
						else if(oversPlayedWheeler.getCurrentItem()+oversplayed_overs_wheel_start==oversplayed_overs_wheel_start){
							ballsPlayedWheeler.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, oversplayed_balls_wheel_start,5));
						}
						
						
					}
				});
				

				d.show();
			}
		});
		
		
		// Opens a two-wheel dialog for overs and balls lost. Each cap below is recomputed from the
		// current overs-played text, and later steps replace adapters set by earlier ones.
		overslostLayout.setOnClickListener(new View.OnClickListener() {
			private Button okBtnInDoubleWheeler;

			@Override
			public void onClick(View arg0) {
				
				
				final Dialog d = new Dialog(InterruptionActivity.this);
				d.setContentView(R.layout.double_wheeler_layout);
				lostoversWheel = (WheelView)d.findViewById(R.id.wheel1InDialog);
				// Provisional range, replaced below by the limit for the match length.
				lostoversWheel.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, 0,overslost_overs_wheel_stop));
				
				lostballsWheel = (WheelView)d.findViewById(R.id.wheel2InDialog);
				
				//// showing the par score hint
				if(activity_id == 1|| i.getStringExtra("secondInnUpdateid").equals("yes") ){
					// secondInnUpdateid is read only when activity_id is not 1, because of the
					// short-circuit. In that case equals is called on it, so it must be present.
					d.findViewById(R.id.parscoreHintLabelInDoubleWheelerLayout).setVisibility(View.VISIBLE);
				}
				
				///// getting values from resp textviews and setting starting value to resp balls
				String oversLostString = overslosttext.getText().toString().trim();
				// Discarded parses that only throw on a malformed overs-lost text.
				Integer.parseInt(oversLostString.substring(0,oversLostString.indexOf(".")));
				Integer.parseInt(oversLostString.substring(oversLostString.indexOf(".")+1));
				String oversPlayedString = oversplayedtxt.getText().toString().trim();
				int oversPlayedInt = Integer.parseInt(oversPlayedString.substring(0,oversPlayedString.indexOf(".")));
				int ballsPlayedInt = Integer.parseInt(oversPlayedString.substring(oversPlayedString.indexOf(".")+1));
				// When the wheel sits one over before the reduced stop, the balls are allowed from
				// 0 up to 6 minus the balls played, and at most 5.
				if(lostoversWheel.getCurrentItem() == ((overslost_overs_wheel_stop-(oversPlayedInt*6+ballsPlayedInt )/6)-1))
					lostballsWheel.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, 0,Math.min(5,6-ballsPlayedInt)));
				else
					lostballsWheel.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, 0,5));
				
				okBtnInDoubleWheeler = (Button)d.findViewById(R.id.okBtnInDoubleWheeler);
				okBtnInDoubleWheeler.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						overslosttext.setText(""+lostoversWheel.getCurrentItem()+"."+lostballsWheel.getCurrentItem());
						d.cancel();
					}
				});
				if((activity_id != 1)&&!(i.getStringExtra("secondInnUpdateid").equals("yes")))
					d.setTitle("     Select Overs Lost     ");
				else
					d.setTitle("         Select Overs Lost");
				
				String oversplayedString = oversplayedtxt.getText().toString();
				System.out.println(oversplayedString);
				
				// Matches over 20 overs keep at least 120 balls in the innings. When fewer have
				// been played, the shortfall is taken off the cap, so the cap equals (match balls
				// - earlier lost - 120) / 6. For example, 50 overs, played 11.0 and earlier 5.3
				// lost give 300 - 66 - 33 - 54 = 147 balls, so 24 overs.
				if(matchovers>20){
					if((oversPlayedInt*6)+ballsPlayedInt<120){
						ballsShortOfFloor = 120 - ((oversPlayedInt*6)+ballsPlayedInt);
						lostoversWheelMaxLimit = ((((matchovers*6)-((oversPlayedInt*6)+ballsPlayedInt))-((overslost_overs_sum*6)+overslost_balls_sum))-ballsShortOfFloor)/6;
						if(lostoversWheel.getCurrentItem() == 30)
							lostballsWheel.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, 0,0));
					}
					else{
						ballsShortOfFloor = 0;
						lostoversWheelMaxLimit = ((((matchovers*6)-((oversPlayedInt*6)+ballsPlayedInt))-((overslost_overs_sum*6)+overslost_balls_sum)))/6;
					}
					// Replacing the overs adapter means the balls range is chosen again from the
					// wheel position below.
					lostoversWheel.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, 0,lostoversWheelMaxLimit));
					if(lostoversWheel.getCurrentItem() == ((overslost_overs_wheel_stop-(oversPlayedInt*6+ballsPlayedInt )/6)-1))
						lostballsWheel.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, 0,Math.min(5,6-ballsPlayedInt)));
					else
						lostballsWheel.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, 0,5));
				}
				// Matches of 20 overs or fewer use a floor of 30 balls, tested with <= here. For
				// example, 20 overs and played 3.0 with nothing lost earlier give 120 - 18 - 12 =
				// 90 balls, a cap of 15 overs.
				if(matchovers<=20){
					if((oversPlayedInt*6)+ballsPlayedInt<=30){
						ballsShortOfFloor = 30 - ((oversPlayedInt*6)+ballsPlayedInt);
						lostoversWheelMaxLimit = ((((matchovers*6)-((oversPlayedInt*6)+ballsPlayedInt))-((overslost_overs_sum*6)+overslost_balls_sum))-ballsShortOfFloor)/6;
						if(lostoversWheel.getCurrentItem() == 15)
							lostballsWheel.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, 0,0));
					}
					else{
						ballsShortOfFloor = 0;
						lostoversWheelMaxLimit = ((((matchovers*6)-((oversPlayedInt*6)+ballsPlayedInt))-((overslost_overs_sum*6)+overslost_balls_sum)))/6;
					}
					lostoversWheel.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, 0,lostoversWheelMaxLimit));
					int lim1;
					// At the top over the balls are capped by the remainder without the floor. For
					// example, 20 overs, played 10.2 and nothing lost leave 58 balls, giving a cap
					// of 9 overs and balls 0 to 4.
					if(lostoversWheel.getCurrentItem()==0)
						lostballsWheel.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, 0,5));
					else if(lostoversWheel.getCurrentItem()== lostoversWheelMaxLimit){
						lim1 = (((matchovers*6)-((oversPlayedInt*6)+ballsPlayedInt))-((overslost_overs_sum*6)+overslost_balls_sum))%6;
						lostballsWheel.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, 0,lim1));
						}
					else 
						lostballsWheel.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, 0,5));
				}
				
				// Edit mode replaces both caps with ones bounded by the interruption being edited.
				// Its own present losses are taken out of the base so they can be chosen again.
				if(activity_id ==2){
					// Example: 50 overs, last interruption advanced to 11.0 (66), earlier lost 5.3
					// (33), present lost 2.0 (12) give 66 + 33 - 12 - 1 = 86.
					ballsPlayedPlusBallslostMinusCurrentLostBalls = (oversPlayed_overs_lst_intr*6)+oversPlayed_balls_lst_intr+(overslost_overs_sum*6)+overslost_balls_sum-(overslost_oversPresent*6)-overslost_ballsPresent-1;
					// For the last interruption past the floor, the base is taken from the current
					// overs-played text instead, without the minus one.
					if(whichInterrupt.equals("last")&&(((oversPlayed_overs_lst_intr*6)+oversPlayed_balls_lst_intr)>120)&&(matchovers>20)){
						ballsPlayedPlusBallslostMinusCurrentLostBalls = (Integer.parseInt(oversplayedString.substring(0,oversplayedString.indexOf("."))
								.trim())*6)+Integer.parseInt((oversplayedString.substring(oversplayedString.indexOf(".")+1)).trim())+(overslost_overs_sum*6)+
								overslost_balls_sum-(overslost_oversPresent*6)-overslost_ballsPresent;
					}
					if(whichInterrupt.equals("last")&&(((oversPlayed_overs_lst_intr*6)+oversPlayed_balls_lst_intr)>30)&&(matchovers<=20)){
						ballsPlayedPlusBallslostMinusCurrentLostBalls = (Integer.parseInt(oversplayedString.substring(0,oversplayedString.indexOf("."))
								.trim())*6)+Integer.parseInt((oversplayedString.substring(oversplayedString.indexOf(".")+1)).trim())+(overslost_overs_sum*6)+
								overslost_balls_sum-(overslost_oversPresent*6)-overslost_ballsPresent;
					}
					if(((oversPlayed_overs_lst_intr*6)+oversPlayed_balls_lst_intr)<=120){
						// Continuing the example, 66 is within 120, so 300 - 54 - 86 - 1 = 159
						// balls gives a cap of 26 overs and 3 balls. For matches of 20 overs or
						// fewer this result is overwritten just below.
						editLostOversWheelMaxLimit =((matchovers*6)-(120-(oversPlayed_overs_lst_intr*6)-oversPlayed_balls_lst_intr)-ballsPlayedPlusBallslostMinusCurrentLostBalls-1)/6;
						editLostBallsWheelMaxLimit=((matchovers*6)-(120-(oversPlayed_overs_lst_intr*6)-oversPlayed_balls_lst_intr)-ballsPlayedPlusBallslostMinusCurrentLostBalls-1)%6;
						
					}
					else{
						// Past the floor no shortfall is subtracted, only the base.
						editLostOversWheelMaxLimit =((matchovers*6)-ballsPlayedPlusBallslostMinusCurrentLostBalls)/6;
						editLostBallsWheelMaxLimit=((matchovers*6)-ballsPlayedPlusBallslostMinusCurrentLostBalls)%6;
						
					}
					if(matchovers<=20){
						if(((oversPlayed_overs_lst_intr*6)+oversPlayed_balls_lst_intr)<=30){
							// Same calculation with the 30-ball floor.
							editLostOversWheelMaxLimit =((matchovers*6)-(30-(oversPlayed_overs_lst_intr*6)-oversPlayed_balls_lst_intr)-ballsPlayedPlusBallslostMinusCurrentLostBalls-1)/6;
							editLostBallsWheelMaxLimit=((matchovers*6)-(30-(oversPlayed_overs_lst_intr*6)-oversPlayed_balls_lst_intr)-ballsPlayedPlusBallslostMinusCurrentLostBalls-1)%6;
							
						}
						else{
							editLostOversWheelMaxLimit =((matchovers*6)-ballsPlayedPlusBallslostMinusCurrentLostBalls)/6;
							editLostBallsWheelMaxLimit=((matchovers*6)-ballsPlayedPlusBallslostMinusCurrentLostBalls)%6;
							
						}
					}
					System.err.println("oversPlayed_overs_lst_intr "+oversPlayed_overs_lst_intr);
					System.err.println("oversPlayed_balls_lst_intr "+oversPlayed_balls_lst_intr);
					System.err.println("overslost_overs_sum "+overslost_overs_sum);
					System.err.println("overslost_balls_sum "+overslost_balls_sum);
					System.err.println("overslost_oversPresent "+overslost_oversPresent);
					System.err.println("overslost_ballsPresent "+overslost_ballsPresent);
					System.err.println("ballsPlayedPlusBallslostMinusCurrentLostBalls "+ballsPlayedPlusBallslostMinusCurrentLostBalls);
					System.err.println("editLostOversWheelMaxLimit "+editLostOversWheelMaxLimit);
					System.err.println("editLostBallsWheelMaxLimit "+editLostBallsWheelMaxLimit);
					lostoversWheel.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, 0,editLostOversWheelMaxLimit));
					lostballsWheel.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, 0,editLostBallsWheelMaxLimit));
					// The cap on the lost balls applies only in the last allowed over.
					if(lostoversWheel.getCurrentItem()!=editLostOversWheelMaxLimit){
						lostballsWheel.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, 0,5));
					}
				}
				
				
				// Each case below may replace the balls adapter set by an earlier one, so the last
				// case that matches decides the range. Edit mode is checked last and overrides all
				// the others.
				lostoversWheel.addScrollingListener(new OnWheelScrollListener() {
					public void onScrollingStarted(WheelView wheel) {
					}
					
					public void onScrollingFinished(WheelView wheel) {
						String oversplayedString = oversplayedtxt.getText().toString();
						oversplayedSubString_1 = oversplayedString.substring
																					(0,oversplayedString.indexOf(".")).trim();
						oversplayedSubString_2 = oversplayedString.substring(oversplayedString.indexOf(".")+1).trim();
						// k is the ball remainder of what is left after overs played and earlier
						// losses. The balls are capped at k when the wheel sits on the whole-over
						// part of that amount.
						int k =(((matchovers*6)-((Integer.parseInt(oversplayedSubString_1)*6)+Integer.parseInt(oversplayedSubString_2)))-((overslost_overs_sum*6)+overslost_balls_sum))%6;
						if(lostoversWheel.getCurrentItem()== ((((matchovers*6)-((Integer.parseInt(oversplayedSubString_1)*6)+Integer.parseInt(oversplayedSubString_2)))-((overslost_overs_sum*6)+overslost_balls_sum))/6))
							lostballsWheel.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, 0,k));
						else 
							lostballsWheel.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, 0,5));
						
						
						if(matchovers>20){
							if(Integer.parseInt(oversplayedSubString_1)*6+Integer.parseInt(oversplayedSubString_2)<120&&lostoversWheel.getCurrentItem()==30)
								lostballsWheel.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, 0,0));
						}
						
						
						// With the 120-ball floor, the top over keeps only the balls that leave
						// the innings at 120; 147 spare balls give a cap at over 24 with balls 0
						// to 3. For matches of 20 overs or fewer the next check replaces this.
						if((Integer.parseInt(oversplayedSubString_1)*6)+Integer.parseInt(oversplayedSubString_2)<120&&(lostoversWheel.getCurrentItem() == lostoversWheelMaxLimit)){
							ballsShortOfFloor = 120 - ((Integer.parseInt(oversplayedSubString_1)*6)+Integer.parseInt(oversplayedSubString_2));
							lostballsWheelMaxLimit = ((((matchovers*6)-((Integer.parseInt(oversplayedSubString_1)*6)+Integer.parseInt(oversplayedSubString_2)))-((overslost_overs_sum*6)+overslost_balls_sum))-ballsShortOfFloor)%6;
							lostballsWheel.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, 0,lostballsWheelMaxLimit));
						}
						
						
						if(matchovers<=20&&(lostoversWheel.getCurrentItem()== lostoversWheelMaxLimit)){
							lostballsWheel.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, 0,k));
							}
						
						if((matchovers<=20)&&(Integer.parseInt(oversplayedSubString_1)*6+Integer.parseInt(oversplayedSubString_2)<=30)&&lostoversWheel.getCurrentItem()==15)
								lostballsWheel.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, 0,0));
						
						if(activity_id==2){
							// The overs adapter is reset to the edit cap on every stop, and the
							// balls cap applies only at that top over.
							lostoversWheel.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, 0,editLostOversWheelMaxLimit));
							if(lostoversWheel.getCurrentItem()==0)
								lostballsWheel.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, 0,5));
							else if(lostoversWheel.getCurrentItem()== editLostOversWheelMaxLimit){
								lostballsWheel.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, 0,editLostBallsWheelMaxLimit));
								}
							else 
								lostballsWheel.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, 0,5));
						}
							
					}
				});
				
				
				// Stopping the balls wheel changes nothing; its range is set only from the overs
				// wheel.
				lostballsWheel.addScrollingListener(new OnWheelScrollListener() {
					public void onScrollingStarted(WheelView wheel) {
					}
					
					public void onScrollingFinished(WheelView wheel) {
					}
				});

				d.show();
			}
		});
		
		
		// Reads the three texts back, splits the overs values at the dot and returns them. The
		// activity stays open with a toast when the entry is refused.
		done.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// This result intent shadows the launch intent inside this handler.
				Intent i = new Intent();
				
				System.out.println(matchovers+"");
				System.out.println(oversPlayed_overs_wheel_end+"");
				// oversPlayed_overs still holds its initial "0" or the value from an earlier tap
				// here, since it is refreshed just below.
				System.out.println(Integer.parseInt(oversPlayed_overs)+"");
				System.out.println(oversPlayed_overs_lst_intr+"");
				System.out.println(lostoversWheelMaxLimit+"");
				
				oversPlayed_overs = oversplayedtxt.getText().toString().substring(0, oversplayedtxt.getText()
						.toString().indexOf(".")).trim();
				oversPlayed_balls = oversplayedtxt.getText().toString().substring(oversplayedtxt.getText()
						.toString().indexOf(".")+1).trim();
				wicketsLost = wicketslosttxt.getText().toString();
				overslost_overs = overslosttext.getText().toString().substring(0, overslosttext.getText()
						.toString().indexOf(".")).trim();
				overslost_balls = overslosttext.getText().toString().substring(overslosttext.getText()
						.toString().indexOf(".")+1).trim();
				
				i.putExtra("oversPlayed_overs", oversPlayed_overs);
				i.putExtra("oversPlayed_balls", oversPlayed_balls);
				i.putExtra("wicketsLost", wicketsLost);
				i.putExtra("overslost_overs", overslost_overs);
				i.putExtra("overslost_balls", overslost_balls);
				i.putExtra("activity_id", ""+activity_id);
				// Mode 1 refuses an entry only when all four overs values are zero; wickets are
				// not checked.
				if(activity_id == 1&&oversPlayed_overs.equals("0")&&oversPlayed_balls.equals("0")&&overslost_overs.equals("0")&&overslost_balls.equals("0")){
					showtoast("Enter overs played");
				}
				else if((activity_id == 0&&overslosttext.getText().toString().equals("0.0")))
					{
					showtoast("Enter overs lost");
				}
				else{
					// Edit mode also returns the indexid it was given.
					if(activity_id == 2){
						i.putExtra("indexid",""+indexid);
					}
					// RESULT_OK with these extras is the only path that hands values back.
					setResult(RESULT_OK, i);
					finish();
				}
				
				
			}
		});
			
			/// wicketsLost
			wicketsLostLayout.setOnClickListener(new View.OnClickListener() {
				
				private Button okBtnInSingleWheeler;

				@Override
				public void onClick(View arg0) {
					// Wickets wheel running from the total to 9, or between the neighbouring
					// interruptions in edit mode. A chosen value is that lower bound plus the
					// index.
					final Dialog d = new Dialog(InterruptionActivity.this);
					d.setContentView(R.layout.single_wheeler_layout);
					wicketsWheeler = (WheelView) d.findViewById(R.id.wheelInDialog);
					wicketsWheeler.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, wicketsLost_sum,9));
					if(activity_id==2){
						wicketsWheeler.setViewAdapter(new NumericWheelAdapter(InterruptionActivity.this, wicketsLostPre,wicketsLostNxt));
					}
					
					okBtnInSingleWheeler = (Button)d.findViewById(R.id.okBtnInSingleWheeler);
					okBtnInSingleWheeler.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Adds the same lower bound the adapter started from, so a total of 3
							// and index 2 gives 5.
							wicketslosttxt.setText(""+(wicketsWheeler.getCurrentItem()+wicketsLost_sum));
							if(activity_id==2){
								wicketslosttxt.setText(""+(wicketsWheeler.getCurrentItem()+wicketsLostPre));
							}
							d.cancel();
						}
					});
					d.setTitle("    Select Wickets Lost    ");
					d.show();
					// Tapping an item selects it, in addition to scrolling.
					wicketsWheeler.addClickingListener(new OnWheelClickedListener() {
						
						@Override
						public void onItemClicked(WheelView wheel, int itemIndex) {
							wicketsWheeler.setCurrentItem(itemIndex);
							
						}
					});
				}
			});

	
}
	

	@Override
	public void onBackPressed() {
		// Returns RESULT_CANCELED with no extras, so the caller gets no values from this screen.
		setResult(RESULT_CANCELED, new Intent());
		super.onBackPressed();
	}


}
