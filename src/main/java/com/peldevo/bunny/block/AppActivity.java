/*
 * Hosts the Cocos2d-x game view and gives the game's script side native services: server data
 * requests, rewarded and interstitial ads, banner visibility and vibration. Static entry points
 * reach the live activity through the static app field, which only onCreate sets. Results go back
 * to script by evaluating window.nativeCB calls on the GL thread, and view work is posted to the
 * UI thread. Lifecycle and result callbacks are forwarded to SDKWrapper, while IronSource gets
 * resume and pause and destroys the banner.
 */
package com.peldevo.bunny.block;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.peldevo.bunny.block.adUtils.AdMobVideoPlay;
import com.peldevo.bunny.block.adUtils.BannerUtils;
import com.peldevo.bunny.block.adUtils.IIntersVideoPlay;
import com.peldevo.bunny.block.adUtils.VideoAdController;
import com.peldevo.bunny.block.adUtils.VideoAdPlayState;
import com.peldevo.bunny.block.model.base.BaseCallback;
import com.peldevo.bunny.block.model.game.AdvertModel;
import com.peldevo.bunny.block.model.game.GameModel;
import com.peldevo.bunny.block.model.request.AdvertRequest;
import com.peldevo.bunny.block.model.response.GameResponse;
import com.peldevo.bunny.block.service.SDKWrapper;
import com.peldevo.bunny.block.utils.CommonUtils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.IronSourceObject;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.was.m.RewardManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {
	
    /**
     * Set in onCreate only when this activity is the task root; every static method dereferences
     * it, so calling them before that point throws a NullPointerException.
     */
    @SuppressLint("StaticFieldLeak")
    private static AppActivity app;
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always show the toast.
     */
    private Long exitTime = 0L;
    /**
     * Created in onCreateView. Rewarded-video completion checks it before calling into script.
     */
    Cocos2dxGLSurfaceView glSurfaceView;
    /**
     * Stays null until IronSource init completes and createBanner runs.
     */
    private IronSourceBannerLayout bannerContainer;
    private String mIronAppKey =  "f0f8ab61";
    private boolean isDemandOnlyInit = false;
    private RelativeLayout mRelativeLayout;
    /**
     * Replaced by each playLoading call and handed to VideoAdController for the current video.
     */
    private RelativeLayout videoLoading;
    private Thread mThread;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        RewardManager.onCreate(this);
		super.onCreate(savedInstanceState);
        // A non-root instance returns here after super.onCreate, so app, the SDKs and the loading
        // overlay are never set up; onDestroy repeats this check so it does not tear down what was
        // never created.
        if(!isTaskRoot()){
            return;
        }
		app = this;
        SDKWrapper.getInstance().init(this);
		FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(this);
		FirebaseMessaging.getInstance().subscribeToTopic("GuardPinecone");
		String language = getResources().getConfiguration().locale.getLanguage();
		FirebaseMessaging.getInstance().subscribeToTopic(language);
        AdMobVideoPlay.getInstance().rewardAdLoad(this);
        IntegrationHelper.validateIntegration(this);
		startIronSourceInitTask();
        IronSource.shouldTrackNetworkState(this, true);
		// Hide the loading view after 3 seconds
		Observable.timer(3000, TimeUnit.MILLISECONDS).observeOn(
		AndroidSchedulers.mainThread()).subscribe(
				new Consumer<Long>() {

					// Runs on the main thread three seconds after subscription. By then
					// createLoading, which runs synchronously later in onCreate, has already set
					// mRelativeLayout.
					@Override
					public void accept(Long aLong) throws Exception {
						try {
							app.mRelativeLayout.setVisibility(View.GONE);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
		putDevinfo();
    	createLoading();
    }


    /**
     * Fetches the advertising ID on a worker thread because getAdvertisingIdInfo blocks. It passes
     * the ID to GameModel only on success; on failure it just logs a Firebase event.
     */
    public void putDevinfo(){
    	mThread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String id = AdvertisingIdClient.getAdvertisingIdInfo(app).getId();
					GameModel.getInstance().putDevinfo(app,id);
					Log.i("TAG", "run------"+id);
				} catch (IOException | GooglePlayServicesNotAvailableException |GooglePlayServicesRepairableException e) {
					 Bundle logParam = new Bundle();
	                 logParam.putString("ServiceFail", "fail");
	                 FirebaseAnalytics.getInstance(AppApplication.getInstance()).logEvent("noAdvertID",logParam);
				}
			}
		});
    	mThread.start();
    }

	/**
	 * Adds a full-width loading overlay above the game content; the timer in onCreate hides it.
	 */
	public void createLoading(){
		mRelativeLayout = (RelativeLayout) LayoutInflater.from(app).inflate(R.layout.dialog_show_loading,null);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
		app.addContentView(mRelativeLayout,layoutParams);
	}

	/**
	 * Reads the advertiser ID in the background, then sets it as the IronSource user ID and starts
	 * init back on the UI thread. On completion it loads an interstitial and builds the banner on
	 * the UI thread, because the listener's thread is not guaranteed to be the UI thread.
	 */
	private void startIronSourceInitTask() {

		new AsyncTask<Void, Void, String>() {

			@Override
			protected String doInBackground(Void... params) {
				return IronSource.getAdvertiserId(AppActivity.this);
			}

			@Override
			protected void onPostExecute(String advertiserId) {
				IronSource.setUserId(advertiserId);
				IronSourceObject.getInstance().init(app, mIronAppKey, isDemandOnlyInit, new InitializationListener() {
					@Override
					public void onInitializationCompleted() {
						IronSource.loadInterstitial();
						app.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								createBanner();
							}
						});
					}
				});
			}
		}.execute();
	}
 	
    
    /**
     * Asks GameModel for data keyed by param. On success the response text is escaped and passed
     * as a single-quoted string to window.nativeCB.response on the GL thread. On failure nothing
     * is sent back, so script gets no callback.
     */
    public static void requestFuncation(final String param) {
    	GameModel.getInstance().getPublicData(param, new BaseCallback<GameResponse>() {
			@Override
			public void success(final GameResponse response) {
				app.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						Cocos2dxJavascriptJavaBridge.evalString("window.nativeCB.response('" + escapeJsString(response.getResponse()) + "')");
					}
				});
			}

			@Override
			public void failed(String msg) {

			}
		});
    }

    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                default:
                    // Besides control characters, U+2028 and U+2029 are escaped because JavaScript
                    // treats them as line terminators that would break the literal.
                    if (c < 0x20 || c == 0x2028 || c == 0x2029) {
                        sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }
    
    /**
	 * 创建BANNER
	 */
	@SuppressLint("RtlHardcoded")
	public void createBanner() {
		// Works through the static app, not this. The banner sits full-width at the bottom, and
		// showBanner and hideBanner later toggle it.
		AppActivity.app.bannerContainer = new IronSourceBannerLayout(AppActivity.app, ISBannerSize.BANNER);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity= Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		AppActivity.app.addContentView(AppActivity.app.bannerContainer,layoutParams);
		BannerUtils.getInstance().loadBanner(AppActivity.app.bannerContainer);
	}
    
    /**
     * 显示banner
     */
    private static void showBanner(){
    	app.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// bannerContainer stays null until IronSource init has completed and createBanner
				// has run; until then there is no banner to show.
				if (AppActivity.app.bannerContainer != null) {
					AppActivity.app.bannerContainer.setVisibility(View.VISIBLE);
				}
			}
		});
    	
    }

    /**
     * 隐藏Banner
     */
    private static void hideBanner(){
    	app.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (AppActivity.app.bannerContainer != null) {
					AppActivity.app.bannerContainer.setVisibility(View.GONE);
				}
			}
		});
    }
    
    /**
     * 短振动
     */
    public static void shortVibrate(){
    	// Short and long vibration differ only in the value passed to CommonUtils.setVibrator: 60
    	// versus 800.
    	app.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CommonUtils.setVibrator(60);
			}
		});
    }
    
    /**
     * 长振动
     */
    public static void longVibrate(){
    	app.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CommonUtils.setVibrator(800);
			}
		});
    }

    
    /**
     * 播放视频广告
     */
    public static void mPlayVideo(final String param,final String adview) {
    	 // Moves to the UI thread because playVideo inflates and adds views.
    	 app.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				app.playVideo(param, adview);
			}
		});
    }
    /**
     * Shows a fresh loading overlay and hands it to VideoAdController. On completion, param is
     * used unescaped as a function name, as in window.nativeCB.param(), so it must be a valid
     * identifier. On failure it is passed escaped as the argument to ADFail. Completion and click
     * events are both reported to AdvertModel.
     */
    public void playVideo(final String param,final String adview) {
    	playLoading();
    	VideoAdController.getInstance().playVideo(app, videoLoading,adview,new VideoAdPlayState() {
    		@Override
    		public void onCompled(AdvertRequest advertRequest) {
                if(app != null && glSurfaceView != null){
    			    app.runOnGLThread(new Runnable() {
    				    @Override
					    public void run() {
    					    Cocos2dxJavascriptJavaBridge.evalString("window.nativeCB." +  param + "()");
    				    }
    			    });
                }
    			AdvertModel.getInstance().adReport(advertRequest);
    		}

    		@Override
    		public void onClick(AdvertRequest advertRequest) {
				AdvertModel.getInstance().adReport(advertRequest);
			}

			@Override
			public void onNoReady() {
				//广告未就绪
			}

			@Override
			public void onFailed() {
				app.runOnGLThread(new Runnable() {
    				@Override
					public void run() {
    					//播放失败
                    	Cocos2dxJavascriptJavaBridge.evalString("window.nativeCB.ADFail('" +  escapeJsString(param) + "')");
    				}
    			});
			}
    	});
	}
    /**
     * 播放插屏广告
     */
    public static void playIntersAD(final String adview) {
    	 // Interstitials go through IIntersVideoPlay on the UI thread and send no result back to
    	 // script.
    	 app.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				IIntersVideoPlay.getInstance().play(app, adview);
			}
		});
    }
    
    /**
     * Inflates a new overlay on every call and keeps only the latest in videoLoading.
     */
    public void playLoading() {
    	videoLoading  = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dialog_show_loading,null);
		//设置layout参数
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
		//添加布局视图
		addContentView(videoLoading, layoutParams);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // The chooser arguments are red, green, blue, alpha, depth and stencil bits: RGB565 with
        // no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView = new Cocos2dxGLSurfaceView(this);
    	// TestCpp should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView,this);
        return glSurfaceView;
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
		// The null check covers a resume before onCreateView has created the view.
		if (glSurfaceView != null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					glSurfaceView.onResume();
				}
			});
		}
		SDKWrapper.getInstance().onResume();
		IronSource.onResume(this);
    };
    
    @Override
    protected void onPause() {
        super.onPause();
		SDKWrapper.getInstance().onPause();
        IronSource.onPause(this);
    };
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
        if(!isTaskRoot()){
            return;
        }
		IronSource.destroyBanner(bannerContainer);
		SDKWrapper.getInstance().onDestroy();
    };    
        
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
	}
    
    @Override
    protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		SDKWrapper.getInstance().onNewIntent(intent);
    };
    
    @Override
    protected void onRestart() {
    	super.onRestart();
		SDKWrapper.getInstance().onRestart();
    };
    
    @Override
    protected void onStop() {
    	super.onStop();
		SDKWrapper.getInstance().onStop();
    };  
    
    @Override
    public void onBackPressed() {
    	SDKWrapper.getInstance().onBackPressed();
    	super.onBackPressed();
    };
    
    @Override 
    public void onConfigurationChanged(Configuration newConfig) {
    	SDKWrapper.getInstance().onConfigurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);
    };
    
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState){
    	SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
    	super.onRestoreInstanceState(savedInstanceState);
    };
    
    @Override
    protected void onSaveInstanceState(Bundle outState){
    	SDKWrapper.getInstance().onSaveInstanceState(outState);
    	super.onSaveInstanceState(outState);
    };
    
    /**
     * SDKWrapper is notified before super here, as in onBackPressed, onConfigurationChanged and
     * the instance-state methods; the other lifecycle callbacks call super first.
     */
    @Override
    protected void onStart() {
    	SDKWrapper.getInstance().onStart();
    	super.onStart();
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Consumes every back key-down without calling super, so this handler alone decides
    	// whether to exit.
    	if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
    		// Example: with exitTime 10000, a press at 11500 is 1500 ms later and not above 2000,
    		// so the app finishes and System.exit ends the process. A press at 12500 is 2500 ms
    		// later, so it only shows the toast again and resets exitTime.
    		if (System.currentTimeMillis() - exitTime > 2000) {
    			Toast.makeText(getApplicationContext(), "Press again to exit protect nuts", Toast.LENGTH_SHORT).show();
    			exitTime = System.currentTimeMillis();
    		} else {
    			finish();
    			System.exit(0);
    		}
    		return true;
    	}
    	return super.onKeyDown(keyCode, event);
    }
}
