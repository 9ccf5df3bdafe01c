/*
 * Hosts the on-screen controls, switches which of them are visible for each UI status, and turns
 * touches and hardware keys into renderer input codes. initialize builds eleven subviews and hides
 * them all. changeUIStatus records a new status and hides everything again, then setUIState shows
 * only the controls that status needs. Keys map to signed codes sent to the renderer with type 2
 * on press and 3 on release. Sound and vibration callbacks pass straight to NexusSound.
 */
package com.rentevo.zenonia.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.rentevo.nexus2.NexusGLActivity;
import com.rentevo.nexus2.NexusGLRenderer;
import com.rentevo.nexus2.ui.NexusSound;
import com.rentevo.nexus2.ui.UIArea;
import com.rentevo.nexus2.ui.UIControllerView;
import com.rentevo.zenonia.NewsViewTask;
import com.rentevo.zenonia.R;

/**
 * UIControlView 클래스.
 */
public class ZenoniaUIControllerView extends UIControllerView {
    /** 게임이 진행되지 않고, 터치 입력이 가능한 경우 */
    public static final int UI_STATUS_DEFAULT				= 0;
    /** 게임이 메시지 박스와 같은 텍스트 출력 중인 경우 */
    public static final int UI_STATUS_DIALOG				= 1;
    /** 게임이 진행 중인 경우 */
    public static final int UI_STATUS_GAME					= 2;
    /** 게임 메뉴가 열린 경우 */
    public static final int UI_STATUS_GAME_MENU				= 3;
    /** Any touch가 활성화 된 경우 */
    public static final int UI_STATUS_ANYTOUCH				= 4;
    /** Any touch가 활성화 된 메시지박스가 있는 경우 */
    public static final int UI_STATUS_DIALOG_SKIPABLE		= 5;	
    /** 광역 텔레포트가 가능한 경우 */
    public static final int UI_STATUS_GAME_WORLDMAP			= 6;
    /** 텔레포트 버튼이 숨겨진 경우 */
    public static final int UI_STATUS_HIDE_MAPBUTTON_IMAGE 	= 7;
    /** 텔레포트 버튼이 보여지는 경우 */
    public static final int UI_STATUS_SHOW_MAPBUTTON_IMAGE	= 8;
    /** Rentevo Logo 출력 */
    public static final int UI_STATUS_LOGO					= 9;
    /** 메인 메뉴 출력 */
    public static final int UI_STATUS_MAINMENU				= 10;
    /** 어플 종료 */
    public static final int UI_STATUS_EXIT					= 11;
    /** More games */
    public static final int UI_STATUS_MOREGAMES				= 12;
    /** 타이틀로 */
    public static final int UI_STATUS_TITLE					= 13;
    
    /**
     * These subviews are created in initialize, and each stays hidden until setUIState reveals it
     * for the current status.
     */
    UIDirectionPad 			pad;
    UISelectButton 			select;
    UICancelButton 			cancel;
    UISkipButton 			skip;
    UIAnyTouch 				anyTouch;
    UIMapButton             map;
    UIQuickSlot         	quickSlot;
    UIGameMenuButton		gameMenu;
    UIQuickSlotSwapButton 	quickSwap;
    UILogoView 				logo;
    UIDialog 				dialog;
    
    /**
     * This Handler is bound to the looper of the thread that constructs the view, and setUIState
     * posts the title-image changes through it.
     */
    Handler mHandler = new Handler();
 
	/**
	 * Scales an x from a 320-wide layout to the current width, multiplying first so integer
	 * division loses less; for example, width 800 and x 160 give 400.
	 */
	public int getConvertedX(final int _originX) {
		return UIControllerView.width*_originX/320;
	}
	
	/**
	 * Does the same for y on a 240-high layout, so height 480 and y 120 give 240.
	 */
	public int getConvertedY(final int _originY) {
		return UIControllerView.height*_originY/240;
	}
	
	public ZenoniaUIControllerView(Context context) {
		super(context);		
	}

	public ZenoniaUIControllerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void initialize() {

		// logo must stay the first subview added, because onDraw fetches element 0 as the logo.
		logo = new UILogoView();			
		logo.initialize();		
		addSubView(logo);
		
		pad = new UIDirectionPad();			
		pad.initialize();		
		addSubView(pad);
		
		select = new UISelectButton();		
		select.initialize();	
		addSubView(select);
		
		cancel = new UICancelButton();		
		cancel.initialize();	
		addSubView(cancel);
		
		skip = new UISkipButton();
		skip.initialize();
		addSubView(skip);
		
		anyTouch = new UIAnyTouch();
		anyTouch.initialize();
		addSubView(anyTouch);
		
		map = new  UIMapButton();
		map.initialize();
		addSubView(map);
		
		quickSlot = new  UIQuickSlot();
		quickSlot.initialize();
		addSubView(quickSlot);
		
		gameMenu = new  UIGameMenuButton();
		gameMenu.initialize();
		addSubView(gameMenu);
		
		quickSwap = new  UIQuickSlotSwapButton();
		quickSwap.initialize();
		addSubView(quickSwap);
		
		dialog = new  UIDialog();
		dialog.initialize();
		addSubView(dialog);
 
		// Every control starts hidden, and nothing appears until a status is set and setUIState
		// runs.
		hideAllUI();

		postInvalidate();
	}
		
	@Override
	protected void onDraw(Canvas canvas){		
		// Only the logo status draws through this view's canvas, and only while the logo is not
		// hidden.
		if (uiStatus == UI_STATUS_LOGO && subViews != null) {
			UIArea _area = subViews.getElement(0);
			if (_area != null && _area.isHide == false){
				_area.onDraw(canvas);
			}
		}
	}
	
	/** UI 상태 변경 */
	public void changeUIStatus(final int _status) {
		
		// These two values only toggle the map button image; they leave uiStatus and the visible
		// controls untouched.
		if (_status == UI_STATUS_HIDE_MAPBUTTON_IMAGE) {
			map.setHideImage(true);
		} else if (_status == UI_STATUS_SHOW_MAPBUTTON_IMAGE) {
			map.setHideImage(false);
		} else {
			
			// Hiding everything here means setUIState has to run afterwards before the new status
			// shows any control.
			uiStatus = _status;
			isStatusChanging = true;
			hideAllUI();	
			
			// 현재 출력되어 있는 광고 뷰를 가린다. 
			NewsViewTask.hideNewsView();
		}
	}
	
	/** UI 설정 */
	public void setUIState() {
		
		// Each case reveals just the controls for its status on top of the all-hidden state left
		// by changeUIStatus, and an unlisted status leaves everything hidden.
		switch(uiStatus) {
		case UI_STATUS_DEFAULT:		
			pad.setIsHide(false);
			pad.setIsUsingTouchMove(false);
			
			select.setIsHide(false);
			select.setIsUsingTouchMove(false);
			
			cancel.setIsHide(false);
			break;
		case UI_STATUS_DIALOG:
			dialog.setIsHide(false);
			// The dialog becomes a 150-pixel strip at the bottom with a 2-pixel margin, so at
			// height 480 it starts at y 328.
			dialog.setPosition(0, UIControllerView.height-152, 
                    UIControllerView.width-2, 150);
			break;
		case UI_STATUS_GAME:
			pad.setIsHide(false);
			// During play the pad and select button take touch-move input, while the menu statuses
			// switch it off.
			pad.setIsUsingTouchMove(true);
			
			select.setIsHide(false);
			select.setIsUsingTouchMove(true);
			
			gameMenu.setIsHide(false);
			map.setIsHide(false);
			quickSlot.setIsHide(false);
			quickSwap.setIsHide(false);
			
			break;
		case UI_STATUS_GAME_MENU:
			pad.setIsHide(false);
			pad.setIsUsingTouchMove(false);
			
			select.setIsHide(false);
			select.setIsUsingTouchMove(false);
			
			cancel.setIsHide(false);
			break;
		case UI_STATUS_ANYTOUCH:
			anyTouch.setIsHide(false);
			// The any-touch area covers the whole view minus a 2-pixel margin, so a tap anywhere
			// counts.
			anyTouch.setPosition(0, 0, 
					UIControllerView.width-2, 
                    UIControllerView.height-2);
			break;
		case UI_STATUS_DIALOG_SKIPABLE:
			anyTouch.setIsHide(false);
			// Skippable dialogs make only the bottom dialog strip tappable and also show the skip
			// button in the corner.
			anyTouch.setPosition(0, UIControllerView.height-152, 
                    UIControllerView.width-2, 150);
			
			skip.setIsHide(false);
			break;
		case UI_STATUS_GAME_WORLDMAP:
			pad.setIsHide(false);
			pad.setIsUsingTouchMove(true);
			
			select.setIsHide(false);
			select.setIsUsingTouchMove(false);
			
			cancel.setIsHide(false);
			map.setIsHide(false);
			break;
		case UI_STATUS_LOGO:
			logo.setIsHide(false);
			
			break;
		case UI_STATUS_EXIT:

			// Exit finishes the app as soon as this state is applied.
			NexusGLActivity.myActivity.finishApp();
			break;
		case UI_STATUS_MAINMENU:
            
			pad.setIsHide(false);
			pad.setIsUsingTouchMove(false);
			
			select.setIsHide(false);
			select.setIsUsingTouchMove(false);
			
			cancel.setIsHide(false);

			// The title image is a separate view, so its visibility is changed through mHandler
			// rather than directly here.
			mHandler.post(
					new Runnable() {
						
						@Override
						public void run() {
							
							ImageView title = 
								NexusGLActivity.myActivity.findViewById(R.id.titleImg);
							
							if (title != null) {
								title.setVisibility(ImageView.INVISIBLE);
							}
						}
					}
			);
			
			// 광고를 띄운다. 
			NewsViewTask.showNewsView();
			break;
		case UI_STATUS_MOREGAMES:
			// Opens a market search with a fixed publisher query and shows no controls.
			NexusGLActivity.myActivity.openMarketSearch("q=pub:\"RENTEVO Inc.\"");
			break;
		case UI_STATUS_TITLE:
			
			anyTouch.setIsHide(false);
			anyTouch.setPosition(0, 0, 
					UIControllerView.width-2, 
                    UIControllerView.height-2);

			mHandler.post(
					new Runnable() {
						
						@Override
						public void run() {
							
							ImageView title = 
								NexusGLActivity.myActivity.findViewById(R.id.titleImg);
							
							System.out.println("UIControllerView.width = " + UIControllerView.width);
							// Views wider than 500 pixels switch the title to R.drawable.title
							// before it is shown.
							if (UIControllerView.width > 500 && title != null) {
								title.setImageResource(R.drawable.title);	
							}
							
							if (title != null) {
								title.setVisibility(ImageView.VISIBLE);
							}
						}
					}
			);
			
			break;
		default:
			break;
		}
		
		// Redraws so the logo appears or disappears with the new state.
		postInvalidate();
	}
	
	public boolean onTouchEvent(MotionEvent event) {

		// The whole touch event is forwarded to the activity's controller, if one exists.
		if (NexusGLActivity.uiViewControll != null) {
			NexusGLActivity.uiViewControll.sendTouchEvent(event);
		}
		
		try {
			// Each touch event is held for 35 ms before returning, which spaces out successive
			// events on this thread.
			Thread.sleep(35);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		//되도록이면 return을 true 로 해주는것이 좋음.
		//android platform platform을 사용시 return값을 정확히 해줘야함 
		return true;
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		int keySet = 2;
		boolean keyCodeSet = false;
		// With no renderer, no key is consumed and every key falls through to the default
		// handling.
		if(NexusGLRenderer.m_renderer != null)
			switch(keyCode){
				case KeyEvent.KEYCODE_BACK:
				// Back and Clear send -8, and several letter keys duplicate the d-pad so a
				// keyboard can move and confirm.
				case KeyEvent.KEYCODE_CLEAR:		NexusGLRenderer.m_renderer.setTouchEvent(keySet,-8, 0); keyCodeSet = true; break;
				case KeyEvent.KEYCODE_DPAD_UP:
				case KeyEvent.KEYCODE_E:
				case KeyEvent.KEYCODE_Q:
				case KeyEvent.KEYCODE_W:			NexusGLRenderer.m_renderer.setTouchEvent(keySet,-1, 0); keyCodeSet = true; break;
				case KeyEvent.KEYCODE_DPAD_DOWN:
				case KeyEvent.KEYCODE_C:
				case KeyEvent.KEYCODE_S:
				case KeyEvent.KEYCODE_X:
				case KeyEvent.KEYCODE_Z:			NexusGLRenderer.m_renderer.setTouchEvent(keySet,-2, 0); keyCodeSet = true; break;
				case KeyEvent.KEYCODE_DPAD_LEFT:
				case KeyEvent.KEYCODE_A:			NexusGLRenderer.m_renderer.setTouchEvent(keySet,-3, 0); keyCodeSet = true; break;
				case KeyEvent.KEYCODE_DPAD_RIGHT:
				case KeyEvent.KEYCODE_D:			NexusGLRenderer.m_renderer.setTouchEvent(keySet,-4, 0); keyCodeSet = true; break;
				case KeyEvent.KEYCODE_DPAD_CENTER:
				case KeyEvent.KEYCODE_ENTER:		NexusGLRenderer.m_renderer.setTouchEvent(keySet,-5, 0); keyCodeSet = true; break;
				case KeyEvent.KEYCODE_DEL:
				case KeyEvent.KEYCODE_MENU:
				case KeyEvent.KEYCODE_BUTTON_R1:		NexusGLRenderer.m_renderer.setTouchEvent(keySet,-16, 0); keyCodeSet = true; break;
				// X and L1 are also passed on to the default key handling
				case KeyEvent.KEYCODE_BUTTON_X:		NexusGLRenderer.m_renderer.setTouchEvent(keySet,35, 0); break;
				case KeyEvent.KEYCODE_BUTTON_L1:		NexusGLRenderer.m_renderer.setTouchEvent(keySet,42, 0); break;
			}
		// Only keys that set keyCodeSet are consumed; all others, including X and L1, go on to
		// super.
		if(keyCodeSet) return true;
		return super.onKeyDown(keyCode, event);			
	}
	
	public boolean onKeyUp(int keyCode, KeyEvent event){
		// Mirrors onKeyDown with type 3, so releases of the same keys reach the renderer.
		int keySet = 3;
		boolean keyCodeSet = false;
		if(NexusGLRenderer.m_renderer != null)
		switch(keyCode){
			case KeyEvent.KEYCODE_BACK:
			case KeyEvent.KEYCODE_CLEAR:		NexusGLRenderer.m_renderer.setTouchEvent(keySet,-8, 0); keyCodeSet = true; break;
			case KeyEvent.KEYCODE_DPAD_UP:
			case KeyEvent.KEYCODE_E:
			case KeyEvent.KEYCODE_Q:
			case KeyEvent.KEYCODE_W:			NexusGLRenderer.m_renderer.setTouchEvent(keySet,-1, 0); keyCodeSet = true; break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
			case KeyEvent.KEYCODE_C:
			case KeyEvent.KEYCODE_S:
			case KeyEvent.KEYCODE_X:
			case KeyEvent.KEYCODE_Z:			NexusGLRenderer.m_renderer.setTouchEvent(keySet,-2, 0); keyCodeSet = true; break;
			case KeyEvent.KEYCODE_DPAD_LEFT:
			case KeyEvent.KEYCODE_A:			NexusGLRenderer.m_renderer.setTouchEvent(keySet,-3, 0); keyCodeSet = true; break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
			case KeyEvent.KEYCODE_D:			NexusGLRenderer.m_renderer.setTouchEvent(keySet,-4, 0); keyCodeSet = true; break;
			case KeyEvent.KEYCODE_DPAD_CENTER:
			case KeyEvent.KEYCODE_ENTER:		NexusGLRenderer.m_renderer.setTouchEvent(keySet,-5, 0); keyCodeSet = true; break;
			case KeyEvent.KEYCODE_DEL:
			case KeyEvent.KEYCODE_MENU:
			case KeyEvent.KEYCODE_BUTTON_R1:		NexusGLRenderer.m_renderer.setTouchEvent(keySet,-16, 0); keyCodeSet = true; break;
			// X and L1 are also passed on to the default key handling
			case KeyEvent.KEYCODE_BUTTON_X:		NexusGLRenderer.m_renderer.setTouchEvent(keySet,35, 0); break;
			case KeyEvent.KEYCODE_BUTTON_L1:		NexusGLRenderer.m_renderer.setTouchEvent(keySet,-6, 0); break;
		}
		if(keyCodeSet) return true;
		return super.onKeyUp(keyCode, event);		
	}
	
	public boolean onTrackballEvent(MotionEvent event){
		// Trackball events are never consumed.
		return false;
	}
	
	public void OnUIStatusChange(int status){
		// Behaves the same as calling changeUIStatus directly.
		changeUIStatus(status);
	}

	@Override
	public void OnSoundPlay(int sndID, int vol, boolean isLoop) {
		// Sound and vibration requests are handed straight to NexusSound.
		NexusSound.playSound(sndID, vol, isLoop);
	}

	@Override
	public void OnStopSound() {
		NexusSound.stopAllSound();
	}

	@Override
	public void OnVibrate(int time) {
		NexusSound.Vibrator(time);
	}
}
