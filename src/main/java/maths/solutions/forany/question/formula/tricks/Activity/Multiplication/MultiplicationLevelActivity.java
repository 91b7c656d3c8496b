/*
 * Shows the grid of levels for one multiplication topic and sends each tap either to the play
 * screen or to an unlock flow. initView reads the "mul" extra, fills the shared items list from
 * LevelDatabase through loadLevelItems, and gives that list to a four-column
 * MultiplicationLevelAdapter. onResume refills the same list and redraws it, so the grid shows
 * fresh status and score when the user returns. onLevelSelected handles a chosen row: a row with
 * status 1 gets its level number written into the topic's AppState field and opens
 * MultiplicationDataUpdateActivity, unless an interstitial is shown, in which case a listener
 * receives the row and the intent. Other rows go to AdShowHelper, chosen by the stored "score"
 * preference, and a static instance field exposes the live screen to other classes.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import app.levels.adapter.MultiplicationLevelAdapter;
import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import app.database.LevelDatabase;
import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;
import maths.solutions.forany.question.formula.tricks.Model.TimeRecord;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;
import maths.solutions.forany.question.formula.tricks.R;

/**
 * Level grid for one multiplication trick, selected by the "mul" extra. A playable level opens
 * MultiplicationDataUpdateActivity, possibly after an interstitial. A locked level can be unlocked
 * through an ad once the stored score reaches AppState.unlockCost.
 */
public class MultiplicationLevelActivity extends AppCompatActivity
    implements MultiplicationLevelAdapter.MultiplicationItemClickCallback, View.OnClickListener {

  /**
   * Tag used by the Log.e calls in initView.
   */
  private static final String logTag = MultiplicationLevelActivity.class.getSimpleName();
  /**
   * Topic key taken from the "mul" extra, a string such as "12". It is read in initView and again
   * in every onResume, passed to the adapter and forwarded in the play intent. loadLevelItems
   * recognizes only "1" to "36".
   */
  protected String selectedMul;
  protected TextView scoreText;
  protected ImageView backButton;
  MultiplicationLevelAdapter adapter;
  /**
   * Row data for the grid. initView passes this same list object to the adapter. loadLevelItems
   * refills it in place with clear and addAll instead of assigning a new list, so the reference
   * handed to the adapter keeps pointing at this object.
   */
  ArrayList<TimeRecord> items = new ArrayList<>();
  RecyclerView recyclerView;
  private LinearLayout nativeAdView;
  /**
   * Created and loaded in loadNativeAd and destroyed in onDestroy. populateNativeAd fills its
   * views from whatever ad object it receives as an argument.
   */
  NativeAd nativeAd;
  /**
   * Holds the value read from the "score" preference in the locked branch of onLevelSelected,
   * where it is compared with AppState.unlockCost. initView and onResume use a local variable with
   * the same name instead of this field.
   */
  int score;
  /**
   * Static handle to the live screen. initView sets it, and onDestroy clears it only if it still
   * points at this object, so a newer instance that has already replaced it is left in place.
   */
  public static MultiplicationLevelActivity instance;
  int prevPos;
  /** The topic (1..36) of the tapped row, set by LevelSelectListener from selectedMul. */
  int selectedLevel;
  /**
   * Created in initView with this activity as context. Every loadLevelItems call reads through it,
   * so loadLevelItems must not run before initView has assigned it.
   */
  protected LevelDatabase levelDataHelper;
  /**
   * Holder found by id in populateNativeAd, which adds each newly inflated ad layout to it as a
   * child.
   */
  private NativeAdLayout adContainer;
  private FirebaseAnalytics firebaseAnalytics;

  @Override
  public void onItemClick(View v, int pos) {
  }

  /**
   * Handles a chosen row. Here selectedLevel is the parameter, not the field, and it indexes
   * items, so it must lie between 0 and items.size() - 1. The status lookup on the first line is
   * outside any try block and throws IndexOutOfBoundsException for any other value. pos picks the
   * topic from 1 to 36; any other value matches no case in either switch, and the call does
   * nothing. Status 1 means playable, and every other status, 0 included, takes the locked branch.
   */
  final void onLevelSelected(long levelToUnlock, int pos, int selectedLevel) {
    if (items.get(selectedLevel).getStatus() == 1) {
      // The intent carries only the "mul" topic key. The chosen level reaches the next screen
      // through the AppState static written before startActivity, or through the listener object
      // on the interstitial path.
      Intent intent = new Intent(MultiplicationLevelActivity.this, MultiplicationDataUpdateActivity.class);
      // The extra is the selectedMul field read from the launching intent, while the switch below
      // runs on the pos argument. The intent forwards the field, not pos.
      intent.putExtra("mul", selectedMul);
      // Each case from 1 to 36 has the same shape. When showInterstitialAd returns true, a
      // topic-specific listener that receives this activity, selectedLevel and the intent is set
      // on the shared interstitial, and the case ends. On that path this method neither writes
      // AppState nor starts the activity. Otherwise the row's level number is cast to int, stored
      // in the topic's AppState field, and the activity is started.
      switch (pos) {
        case 1:
          // showInterstitialAd is called before the new listener is set on MainApplication's
          // interstitialAd field, so the listener is attached only after the show has been
          // requested.
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new MultiplicationInterstitialAdListener(MultiplicationLevelActivity.this, selectedLevel, intent));
            // Leaving the switch here skips the direct AppState write and launch below for this
            // tap.
            break;
          }
          try {
            // For example, if items.get(selectedLevel) has level number 7,
            // AppState.multiplicationLevel becomes 7 before the screen opens. The value must lie
            // in int range to come through the cast unchanged.
            AppState.multiplicationLevel = (int) items.get(selectedLevel).getLevelNumber();
            // The AppState write happens before startActivity, so anything reading that field
            // while the launched screen starts already sees the new level.
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 2:
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new SecondInterstitialLevelListener(MultiplicationLevelActivity.this, selectedLevel,intent));
            break;
          }
          try {
            // Example: with pos 2 and a row whose level number is 3,
            // AppState.multiplicationBy2Level becomes 3, and the play screen opens with mul set to
            // this grid's selectedMul.
            AppState.multiplicationBy2Level = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 3:
          if(MainApplication.getInstance().showInterstitialAd()){
            // The listener class differs per topic. Its arguments are always this activity, the
            // row index and the intent prepared above.
            MainApplication.getInstance().interstitialAd.setAdListener(new IntentAdListenerV(MultiplicationLevelActivity.this, selectedLevel,intent));
            break;
          }
          try {
            AppState.multiplicationBy3Level = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 4:
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new InterstitialLaunchListenerW(MultiplicationLevelActivity.this, selectedLevel,intent));
            break;
          }
          try {
            // Example: pos 4 with a row at index 0 whose level number is 1 stores 1 in
            // AppState.multiplicationTableLevel, then starts MultiplicationDataUpdateActivity.
            AppState.multiplicationTableLevel = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 5:
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new InterstitialLaunchListenerX(MultiplicationLevelActivity.this, selectedLevel, intent));
            break;
          }
          try {
            // On the direct path, case 5 differs from its neighbours only in the AppState field it
            // writes, multiplicationBy11Level; the intent and the try block are the same.
            AppState.multiplicationBy11Level = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 6:
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new LevelAdIntentListenerY(MultiplicationLevelActivity.this, selectedLevel,intent));
            break;
          }
          try {
            // Each playable case has its own try block, so an exception here affects only this tap
            // and is not passed back to the caller.
            AppState.multiplicationSumIs10Level = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 7:
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new FirstInterstitialListener(MultiplicationLevelActivity.this, selectedLevel,intent));
            break;
          }
          try {
            AppState.multiplicationEndingIn1Level = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 8:
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new SecondInterstitialListener(MultiplicationLevelActivity.this, selectedLevel,intent));
            break;
          }
          try {
            AppState.multiplicationBetween11And19Level = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 9:
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new ThirdInterstitialListener(MultiplicationLevelActivity.this, selectedLevel,intent));
            break;
          }
          try {
            // The interstitial check runs on every tap of a playable row. Whether an ad appears is
            // decided by MainApplication.showInterstitialAd, not by this screen.
            AppState.multiplicationBy02Level = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 10:
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new FirstInterstitialLevelListener(MultiplicationLevelActivity.this, selectedLevel,intent));
            break;
          }
          try {
            AppState.multiplicationBy025Level = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 11:
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new ThirdInterstitialLevelListener(MultiplicationLevelActivity.this, selectedLevel,intent));
            break;
          }
          try {
            // Case 11 stores the level number in AppState.multiplicationBy05Level. Only the field
            // assignment ties a case to its topic on this path.
            AppState.multiplicationBy05Level = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 12:
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new FourthInterstitialLevelListener(MultiplicationLevelActivity.this, selectedLevel,intent));
            break;
          }
          try {
            AppState.multiplicationBy4Level = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 13:
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new FifthInterstitialLevelListener(MultiplicationLevelActivity.this, selectedLevel,intent));
            break;
          }
          try {
            AppState.multiplicationBy5Level = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 14:
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new SixthInterstitialLevelListener(MultiplicationLevelActivity.this, selectedLevel,intent));
            break;
          }
          try {
            AppState.multiplicationBy6Level = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 15:
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new InterstitialStartListener(MultiplicationLevelActivity.this, selectedLevel,intent));
            break;
          }
          try {
            AppState.multiplicationBy7Level = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 16:
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new IntentAdListenerIa(MultiplicationLevelActivity.this, selectedLevel,intent));
            break;
          }
          try {
            // Case 16 writes AppState.multiplyBy8Level, whose name starts with multiply rather
            // than multiplication. AppState field names do not follow one pattern across cases, so
            // look up the exact field when changing a case.
            AppState.multiplyBy8Level = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 17:
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new IntentAdListenerJa(MultiplicationLevelActivity.this, selectedLevel,intent));
            break;
          }
          try {
            AppState.multiplicationBy9Level = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 18:
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new IntentAdListenerKa(MultiplicationLevelActivity.this, selectedLevel,intent));
            break;
          }
          try {
            AppState.multiplyBy12Level = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 19:
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new IntentAdListenerLa(MultiplicationLevelActivity.this, selectedLevel,intent));
            break;
          }
          try {
            AppState.multiplyBy13Level = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 20:
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new IntentAdListenerMa(MultiplicationLevelActivity.this, selectedLevel,intent));
            break;
          }
          try {
            AppState.multiplyBy14Level = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 21:
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new IntentAdListenerNa(MultiplicationLevelActivity.this, selectedLevel,intent));
            break;
          }
          try {
            AppState.multiplyBy15Level = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 22:
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new IntentAdListenerOa(MultiplicationLevelActivity.this, selectedLevel,intent));
            break;
          }
          try {
            AppState.multiplyBy16Level = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 23:
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new InterstitialLaunchListenerPa(MultiplicationLevelActivity.this, selectedLevel,intent));
            break;
          }
          try {
            AppState.multiplyBy17Level = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 24:
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new InterstitialLaunchListenerQa(MultiplicationLevelActivity.this, selectedLevel,intent));
            break;
          }
          try {
            AppState.multiplyBy18Level = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 25:
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new InterstitialLaunchListenerRa(MultiplicationLevelActivity.this, selectedLevel,intent));
            break;
          }
          try {
            // Case 25 writes AppState.multiplyBy14SecondLevel. When editing a case, match the
            // field by the code in that case, not by the case number.
            AppState.multiplyBy14SecondLevel = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 26:
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new InterstitialLaunchListenerSa(MultiplicationLevelActivity.this, selectedLevel,intent));
            break;
          }
          try {
            AppState.multiplyBy20Level = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 27:
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new LevelAdIntentListenerTa(MultiplicationLevelActivity.this, selectedLevel,intent));
            break;
          }
          try {
            AppState.multiplyBy25Level = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 28:
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new LevelAdIntentListenerUa(MultiplicationLevelActivity.this, selectedLevel,intent));
            break;
          }
          try {
            AppState.multiplyBy50Level = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 29:
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new LevelAdIntentListenerVa(MultiplicationLevelActivity.this, selectedLevel,intent));
            break;
          }
          try {
            AppState.multiplyBy75Level = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 30:
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new LevelAdIntentListenerWa(MultiplicationLevelActivity.this, selectedLevel,intent));
            break;
          }
          try {
            AppState.multiplyBy99Level = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 31:
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new LevelAdIntentListenerXa(MultiplicationLevelActivity.this, selectedLevel,intent));
            break;
          }
          try {
            AppState.multiplyBy125Level = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 32:
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new LevelAdIntentListenerYa(MultiplicationLevelActivity.this, selectedLevel,intent));
            break;
          }
          try {
            AppState.multiplyBy250Level = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 33:
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new LevelAdIntentListenerAa(MultiplicationLevelActivity.this, selectedLevel,intent));
            break;
          }
          try {
            AppState.multiplyBy500Level = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 34:
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new LevelAdIntentListenerA(MultiplicationLevelActivity.this, selectedLevel,intent));
            break;
          }
          try {
            AppState.multiplyBy750Level = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 35:
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new LevelAdIntentListenerB(MultiplicationLevelActivity.this, selectedLevel,intent));
            break;
          }
          try {
            AppState.multiplyBy999Level = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case 36:
          if(MainApplication.getInstance().showInterstitialAd()){
            MainApplication.getInstance().interstitialAd.setAdListener(new LevelAdIntentListenerC(MultiplicationLevelActivity.this, selectedLevel,intent));
            break;
          }
          try {
            // Example: pos 36 with a row at index 2 whose level number is 3 stores 3 in
            // AppState.toughMultiplicationLevel, then opens the play screen with the mul extra
            // unchanged from this grid.
            AppState.toughMultiplicationLevel = (int) items.get(selectedLevel).getLevelNumber();
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          // A pos above 36, or below 1, matches none of the cases, so a playable row with such a
          // pos opens nothing.
          break;

      }
    } else {
      // Locked level: unlock with enough score, otherwise show the plain ad prompt
      switch (pos) {
        case 1:
          score = 0;
          // The preference is read fresh on every locked tap, with 0 when the key is absent, so a
          // score earned on another screen counts here without reloading the grid.
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          // Unlocking needs score >= AppState.unlockCost. For example, with a threshold of 100, a
          // score of 100 shows the ad with a callback that carries selectedLevel, while 99 shows
          // the plain ad with no callback. Every locked case from 1 to 36 uses this same threshold
          // and differs only in the callback class.
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new LevelRoundCallbackA(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          // Neither branch changes the row or the list here. Any unlock depends on the callback
          // object handed to AdShowHelper.
          break;
        case 2:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new LevelRoundCallbackB(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          break;
        case 3:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new LevelRoundCallbackC(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          break;
        case 4:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new LevelRoundCallbackD(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          break;
        case 5:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new LevelRoundCallbackE(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          break;
        case 6:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new LevelRoundCallbackF(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          break;
        case 7:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new LevelRoundCallbackG(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          break;
        case 8:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new LevelRoundCallbackH(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          break;
        case 9:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          // From this case on, the callback classes have different names, but the call has the
          // same shape: each callback receives this activity and the row index.
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new MultiplicationLevelSelectListenerA(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          break;
        case 10:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new MultiplicationLevelSelectListenerB(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          break;
        case 11:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new MultiplicationLevelSelectListenerD(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          break;
        case 12:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new MultiplicationLevelSelectListenerE(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          break;
        case 13:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new MultiplicationLevelSelectListenerF(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          break;
        case 14:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          // Cases 14 to 20 use the NextLevelListener classes. The threshold and the plain-ad
          // fallback do not change.
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new NextLevelListenerOne(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          break;
        case 15:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new NextLevelListenerTwo(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          break;
        case 16:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new NextLevelListenerThree(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          break;
        case 17:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new NextLevelListenerFour(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          break;
        case 18:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new NextLevelListenerFive(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          break;
        case 19:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new NextLevelListenerSix(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          break;
        case 20:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new NextLevelListenerSeven(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          break;
        case 21:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          // Cases 21 to 25 pass LevelAdvanceTask callbacks, built the same way with this activity
          // and selectedLevel.
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new FirstLevelAdvanceTask(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          break;
        case 22:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new SecondLevelAdvanceTask(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          break;
        case 23:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new ThirdLevelAdvanceTask(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          break;
        case 24:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new FourthLevelAdvanceTask(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          break;
        case 25:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new FifthLevelAdvanceTask(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          break;
        case 26:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new LevelFinishedListener(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          break;
        case 27:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new LevelRetryCallbackP(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          break;
        case 28:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new LevelRetryCallbackS(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          break;
        case 29:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new LevelRetryCallbackW(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          break;
        case 30:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new LevelRetryCallbackA(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          break;
        case 31:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new LevelRetryCallbackE(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          break;
        case 32:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new LevelRetryCallbackO(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          break;
        case 33:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new LevelRetryCallbackR(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          break;
        case 34:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          // Cases 34 to 36 pass ScoreAdvanceTask callbacks. Only the class differs from the
          // earlier cases, not the score check.
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new ScoreAdvanceTaskV(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          break;
        case 35:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new ScoreAdvanceTaskZ(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          break;
        case 36:
          score = 0;
          score = PrefsHelper.getIntPref(MultiplicationLevelActivity.this, "score", 0);
          if (score >= AppState.unlockCost) AdShowHelper.showAdWithCallback(
              MultiplicationLevelActivity.this, new ScoreAdvanceTaskCa(this, selectedLevel));
          else AdShowHelper.showAd(MultiplicationLevelActivity.this);
          // As in the playable branch, a pos outside 1 to 36 reaches no case here, so no ad of
          // either kind is shown.
          break;
      }
    }
  }

  /**
   * Fills the fb_native_layout views from the given ad and registers them for clicks. Each call
   * inflates a new copy of the layout and adds it as a child of native_ad_container.
   */
  void  populateNativeAd(NativeAd nativeAd){
    // Detaching the ad from any earlier views comes first, so registerViewForInteraction at the
    // end binds it to the views created in this call.
    nativeAd.unregisterView();

    // Add the Ad view into the ad container.

    adContainer = findViewById(R.id.native_ad_container);
    LayoutInflater mInflater = LayoutInflater.from(this);

    // With attachToRoot false, the container supplies layout params without attaching the view, so
    // the explicit addView on the next line is the only attach.
    nativeAdView = (LinearLayout) mInflater.inflate(R.layout.fb_native_layout, adContainer, false);
    adContainer.addView(nativeAdView);

    // Create native UI using the ad metadata.
    LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
    // The options view is built against adContainer. ad_choices_container is found through the
    // activity, whose search also covers the layout just added.
    AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, adContainer);
    // Clearing first leaves a single options view in the holder when this method runs again.
    adChoicesContainer.removeAllViews();
    adChoicesContainer.addView(adOptionsView, 0);

    // These lookups go through nativeAdView, so they resolve inside the copy just inflated.
    AdIconView AdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
    TextView NativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
    MediaView NativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
    TextView NativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
    TextView NativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
    TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
    Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

    // Set the Text.
    NativeAdTitle.setText(nativeAd.getAdvertiserName());
    NativeAdBody.setText(nativeAd.getAdBodyText());
    NativeAdSocialContext.setText(nativeAd.getAdSocialContext());
    // INVISIBLE, rather than GONE, keeps the button's space in the layout when the ad has no call
    // to action, so the surrounding views do not shift.
    nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View
        .VISIBLE : View.INVISIBLE);
    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

    // Create a list of clickable views
    List <View> clickableViews = new ArrayList <>();
    // Only the title and the call-to-action button go into the clickable list. The media and icon
    // views are passed separately to registerViewForInteraction.
    clickableViews.add(NativeAdTitle);
    clickableViews.add(nativeAdCallToAction);

    // Register the Title and CTA button to listen for clicks.
    nativeAd.registerViewForInteraction(
        nativeAdView,
        NativeAdMedia,
        AdIcon,
        clickableViews);
  }

  /**
   * Builds and shows the custom_dialoge tutorial with the multiplication_dia image. The dialog is
   * not stored in a field; the close button's LevelDialogDismissListener receives it together with
   * this activity.
   */
  private void showTutorialDialog(MultiplicationLevelActivity activity) {

    // The argument is the context the dialog attaches to; initView passes this screen.
    Dialog dialog = new Dialog(activity);

    //using custom layout for dialog box
    dialog.setContentView(R.layout.custom_dialoge);
    //initializing title for dialog box
    dialog.setTitle("Title...");
    //retrieving references to the close button and the image
    ImageView bt = (ImageView) dialog.findViewById(R.id.imageView_close);
    // Both lookups go through the dialog, so they search custom_dialoge. An id missing from that
    // layout would return null, and the calls on the next lines would throw.
    ImageView image = (ImageView) dialog.findViewById(R.id.img_sub_1);
    //setting resource of imageView mentioned in our custom layout
    image.setImageResource(R.drawable.multiplication_dia);
    //Assigning the onclick listener for close button to dismiss our dialog box
    bt.setOnClickListener(new LevelDialogDismissListener(this, dialog));
    //setting the status of dialog box to transparent
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

    // show is the last step, so the image, the close listener and the transparent background, a
    // ColorDrawable of color 0, are in place before the window appears.
    dialog.show();
  }

  /**
   * Replaces the contents of items with the level rows for one topic key. A key outside "1" to
   * "36" matches no case and leaves the previous rows in place. A null key makes the String switch
   * throw NullPointerException, which happens when the "mul" extra is missing.
   */
  private void loadLevelItems(String selectedMul) {
    // Example: "12" loads loadMultiplicationBy4LevelStars, the same topic whose level case 12 in
    // onLevelSelected stores in AppState.multiplicationBy4Level.
    switch (selectedMul){
      case "1":
        // The list is cleared inside each case rather than before the switch, which is why an
        // unknown key keeps the old rows instead of emptying the grid.
        items.clear();
        items.addAll(levelDataHelper.loadMultiplicationLevels());
        break;

      case "2":
        items.clear();
        items.addAll(levelDataHelper.loadMultiplicationBy2Levels());
        break;

      case "3":
        items.clear();
        items.addAll(levelDataHelper.loadMultiplicationBy3Levels());
        break;

      case "4":
        items.clear();
        items.addAll(levelDataHelper.getMultiplicationTableLevelStars());
        break;

      case "5":
        items.clear();
        items.addAll(levelDataHelper.getMultiplicationBy11LevelStars());
        break;

      case "6":
        items.clear();
        items.addAll(levelDataHelper.getMultiplicationSumIs10Levels());
        break;

      case "7":
        items.clear();
        items.addAll(levelDataHelper.loadMultiplicationEndingIn1LevelStars());
        break;

      case "8":
        items.clear();
        items.addAll(levelDataHelper.getMultiplicationBtn11to19Levels());
        break;

      case "9":
        items.clear();
        items.addAll(levelDataHelper.loadMultiplicationBy02LevelStars());
        break;
      // Keys are compared as exact strings, so "09" or " 9" would not match case "9" and would
      // leave the list unchanged.
      case "10":
        items.clear();
        items.addAll(levelDataHelper.getMultiplicationBy025LevelStars());
        break;
      case "11":
        items.clear();
        items.addAll(levelDataHelper.getMultiplicationBy05LevelStars());
        break;
      case "12":
        items.clear();
        items.addAll(levelDataHelper.loadMultiplicationBy4LevelStars());
        break;
      case "13":
        items.clear();
        items.addAll(levelDataHelper.getMultiplicationBy5Levels());
        break;
      case "14":
        items.clear();
        items.addAll(levelDataHelper.loadMultiplicationBy6Levels());
        break;
      case "15":
        items.clear();
        items.addAll(levelDataHelper.getMultiplicationBy7Levels());
        break;
      case "16":
        items.clear();
        items.addAll(levelDataHelper.getMultiplicationBy8Levels());
        break;
      case "17":
        items.clear();
        items.addAll(levelDataHelper.getMultiplicationBy9LevelStars());
        break;
      case "18":
        items.clear();
        items.addAll(levelDataHelper.getMultiplyBy12LevelStars());
        break;
      case "19":
        items.clear();
        items.addAll(levelDataHelper.findMultiplyBy13Levels());
        break;
      case "20":
        items.clear();
        items.addAll(levelDataHelper.findMultiplyBy14Levels());
        break;
      case "21":
        items.clear();
        items.addAll(levelDataHelper.findMultiplyBy15Levels());
        break;
      case "22":
        items.clear();
        items.addAll(levelDataHelper.getMultiplyBy16Levels());
        break;
      case "23":
        items.clear();
        items.addAll(levelDataHelper.getMultiplyBy17Levels());
        break;
      case "24":
        items.clear();
        items.addAll(levelDataHelper.getMultiplyBy18Levels());
        break;
      case "25":
        items.clear();
        items.addAll(levelDataHelper.findAllMultiplyBy19LevelStars());
        break;
      case "26":
        items.clear();
        items.addAll(levelDataHelper.findAllMultiplyBy20LevelStars());
        break;
      case "27":
        items.clear();
        items.addAll(levelDataHelper.loadMultiplyBy25LevelStars());
        break;
      case "28":
        items.clear();
        items.addAll(levelDataHelper.loadMultiplyBy50Levels());
        break;
      case "29":
        items.clear();
        items.addAll(levelDataHelper.getMultiplyBy75LevelStars());
        break;
      case "30":
        items.clear();
        items.addAll(levelDataHelper.getMultiplyBy99LevelStars());
        break;
      case "31":
        items.clear();
        items.addAll(levelDataHelper.getMultiplyBy125LevelStars());
        break;

      case "32":
        items.clear();
        items.addAll(levelDataHelper.findAllMultiplyBy250LevelStars());
        break;
      case "33":
        items.clear();
        items.addAll(levelDataHelper.loadMultiplyBy500Levels());
        break;
      case "34":
        items.clear();
        items.addAll(levelDataHelper.loadMultiplyBy750Levels());
        break;
      case "35":
        items.clear();
        items.addAll(levelDataHelper.getMultiplyBy999LevelStars());
        break;
      case "36":
        items.clear();
        // This is the last recognized key. There is no default branch, so any other key changes
        // nothing.
        items.addAll(levelDataHelper.getToughMultiplicationLevelStars());
        break;
    }
  }

  /**
   * Needs backButton, which initView assigns. onCreate calls this after initView; calling it
   * earlier would throw NullPointerException.
   */
  private void setBackListener() {
    backButton.setOnClickListener(this);
  }

  private void initExtras() {
  }

  /**
   * Sets up the screen from the launching intent. selectedMul and levelDataHelper must be set
   * before loadLevelItems runs, and items must be filled before the adapter is built around it.
   */
  private void initView() {//here show dia
    try {
      // A missing "dia" extra gives null, and the equals call then throws. The catch below turns
      // that into a log line, so the dialog appears only when the extra is exactly "dia".
      if (getIntent().getStringExtra("dia").equals("dia")){
        Log.e(logTag, "initView: dia" );
        showTutorialDialog(MultiplicationLevelActivity.this);
      }
    }catch (Exception e){
      Log.e(logTag, "initView: dialogue exception    "+ e.getMessage() );
    }
    // instance is set before the rest of the setup, so it already points at this screen even if a
    // later step throws.
    instance = this;
    selectedMul = getIntent().getStringExtra("mul");
    levelDataHelper = new LevelDatabase(this);
    backButton = findViewById(R.id.iv_back);
    scoreText = findViewById(R.id.txt_score);
    // Shows the stored score, or 0 if it is unset. onResume repeats this so a score changed on
    // another screen appears on return.
    int score = PrefsHelper.getIntPref(this, "score", 0);
    scoreText.setText(String.valueOf(score));


    // Items are filled before the adapter is created below, so the adapter's first layout pass
    // already has rows.
    loadLevelItems(selectedMul);

    recyclerView = findViewById(R.id.recycle_view_sub);
    // Four columns per row, so a topic with eight levels shows two rows of four.
    recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
    // The adapter receives this activity as its click callback, the shared items list, the topic
    // key, and a LevelSelectListener bound to this screen.
    adapter = new MultiplicationLevelAdapter(this, items, selectedMul, new LevelSelectListener(this));
    adapter.setActivity(MultiplicationLevelActivity.this);
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void onBackPressed() {
    // For an AppCompatActivity, super.onBackPressed already finishes this screen; the extra finish
    // call makes the close explicit.
    super.onBackPressed();
    finish();
    // Also finishes MultiplicationTrickActivity through its static handle when one is set, so back
    // leaves both screens.
    if (MultiplicationTrickActivity.instance != null)
      MultiplicationTrickActivity.instance.finish();


    // Resets 36 static completion counters on MultiplicationActivity to 0, one per topic. Every
    // exit through back or the back button clears them all, whichever topic this grid showed.
    MultiplicationActivity.completedMultiplication     = 0;
    MultiplicationActivity.completedMultiplicationTable     = 0;
    MultiplicationActivity.completedMultiplicationTwoDigit     = 0;
    MultiplicationActivity.completedEndingIn1     = 0;
    MultiplicationActivity.completedElevenToNineteen     = 0;
    MultiplicationActivity.completedBy0Point2     = 0;
    MultiplicationActivity.completedBy0Point25     = 0;
    MultiplicationActivity.completedBy0Point5     = 0;
    MultiplicationActivity.completedBy11     = 0;
    MultiplicationActivity.completedBy2     = 0;
    MultiplicationActivity.completedBy3     = 0;
    MultiplicationActivity.completedBy4     = 0;
    MultiplicationActivity.completedBy5     = 0;
    MultiplicationActivity.completedBy6     = 0;
    MultiplicationActivity.completedBy7     = 0;
    MultiplicationActivity.completedBy8     = 0;
    MultiplicationActivity.completedBy9     = 0;
    MultiplicationActivity.completedBy12     = 0;
    MultiplicationActivity.completedBy13     = 0;
    MultiplicationActivity.completedBy14     = 0;
    MultiplicationActivity.completedBy15     = 0;
    MultiplicationActivity.completedBy16     = 0;
    MultiplicationActivity.completedBy17     = 0;
    MultiplicationActivity.completedBy18     = 0;
    MultiplicationActivity.completedBy19     = 0;
    MultiplicationActivity.completedBy20     = 0;
    MultiplicationActivity.completedBy25     = 0;
    MultiplicationActivity.completedBy50     = 0;
    MultiplicationActivity.completedBy75     = 0;
    MultiplicationActivity.completedBy99     = 0;
    MultiplicationActivity.completedBy125     = 0;
    MultiplicationActivity.completedBy250     = 0;
    MultiplicationActivity.completedBy500     = 0;
    MultiplicationActivity.completedBy750     = 0;
    MultiplicationActivity.completedBy999     = 0;
    MultiplicationActivity.completedByTough     = 0;
  }

  @Override
  public void onClick(View v) {
    // Only iv_back is handled. Routing it through onBackPressed makes the on-screen button run the
    // same cleanup as the system back key, and clicks from other views have no effect.
    switch (v.getId()) {
      case R.id.iv_back:
        onBackPressed();

        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before initView, which looks up views in it by id.
    setContentView(R.layout.activity_subtract_level);
    firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    // The native ad request starts before the grid is built. Loading runs in the background, and
    // NativeAdShowListener receives the result.
    loadNativeAd();
    initView();
    initExtras();
    // Must follow initView, because it uses the backButton that initView assigns.
    setBackListener();

  }

  private void loadNativeAd() {
    // The placement id comes from the facebook_native_id string resource.
    nativeAd = new NativeAd(this, getString(R.string.facebook_native_id));

    // Set a listener to get notified on changes or when the user interacts with the ad.
    nativeAd.setAdListener(new NativeAdShowListener(this));

    // Initiate a request to load an ad.
    nativeAd.loadAd();
  }

  @Override
  protected void onDestroy() {
    // destroy releases the native ad. The null check covers the case where the screen is destroyed
    // before loadNativeAd assigned it.
    if (nativeAd != null) {
      nativeAd.destroy();
    }
    // The identity check keeps a newer MultiplicationLevelActivity, which may already own the
    // static handle, from being cleared by an older one.
    if (instance == this) {
      instance = null;
    }
    // super.onDestroy runs after this screen's own cleanup.
    super.onDestroy();
    System.gc();
  }

  /**
   * Replaces the shared interstitial only when it has not finished loading; a loaded ad is left as
   * it is. interstitialAd must be non-null on entry. After loadInterstitialAd the field must hold
   * a new object, because the last step calls setAdListener on it.
   */
  final void reloadInterstitialAd(){
    if(!MainApplication.getInstance().interstitialAd.isAdLoaded()) {
      // The old listener is removed before the reference is dropped, so callbacks from the
      // discarded ad no longer reach it.
      MainApplication.getInstance().interstitialAd.setAdListener(null);
      MainApplication.getInstance().interstitialAd = null;
      MainApplication.getInstance().loadInterstitialAd();
      // The replacement ad gets a LevelAdCloseListener bound to this screen.
      MainApplication.getInstance().interstitialAd.setAdListener(new LevelAdCloseListener(this));
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // onResume also runs right after onCreate, so on first start the rows load twice: once in
    // initView and once here.
    selectedMul = getIntent().getStringExtra("mul");

    loadLevelItems(selectedMul);
    // notifyDataSetChanged is called after the shared list has been refilled in place. Calling it before
    // the reload would redraw the old rows.
    adapter.notifyDataSetChanged();
    // Rereads the score preference, which may have changed in the play screen, and shows it, with
    // 0 if unset.
    int score = PrefsHelper.getIntPref(this, "score", 0);
    scoreText.setText(String.valueOf(score));
    // Starts loading an interstitial only when none is loaded, so the playable branch of
    // onLevelSelected can find one ready later.
    if(!MainApplication.getInstance().isInterstitialLoaded()){
      MainApplication.getInstance().loadInterstitialAd();
    }
  }

}
