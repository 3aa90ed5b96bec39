package o;

public final class R {

    public static final class attr {
        public static final int ActivityViewModelLazyKt = 2130969052;
        public static final int ActivityViewModelLazyKtviewModels1 = 2130969051;
        public static final int ActivityViewModelLazyKtviewModels2 = 2130969068;
        public static final int ActivityViewModelLazyKtviewModels3 = 2130969060;
        public static final int ActivityViewModelLazyKtviewModels4 = 2130969061;
        public static final int ActivityViewModelLazyKtviewModelsfactoryPromise1 = 2130969184;
        public static final int ActivityViewModelLazyKtviewModelsfactoryPromise2 = 2130969211;
        public static final int Api19Impl = 2130969457;
        public static final int Api26Impl = 2130969429;
        public static final int ArtificialStackFrames = 2130968582;
        public static final int CoroutineDebuggingKt = 2130968585;
        public static final int _BOUNDARY = 2130968591;
        public static final int _CREATION = 2130968603;
        public static final int access001 = 2130969222;
        public static final int accessartificialFrame = 2130968581;
        public static final int addContentView = 2130969863;
        public static final int addMenuProvider = 2130969624;
        public static final int addOnConfigurationChangedListener = 2130969865;
        public static final int addOnContextAvailableListener = 2130969919;
        public static final int addOnMultiWindowModeChangedListener = 2130970043;
        public static final int addOnNewIntentListener = 2130969924;
        public static final int addOnPictureInPictureModeChangedListener = 2130969930;
        public static final int addOnTrimMemoryListener = 2130969980;
        public static final int artificialFrame = 2130968587;
        public static final int coroutineBoundary = 2130968584;
        public static final int coroutineCreation = 2130968586;
        public static final int createFullyDrawnExecutor = 2130969625;
        public static final int ensureViewModelStore = 2130970108;
        public static final int getARTIFICIAL_FRAME_PACKAGE_NAME = 2130968589;
        public static final int getDefaultViewModelCreationExtras = 2130970162;
        public static final int getDefaultViewModelProviderFactory = 2130970161;
        public static final int initViewTreeOwners = 2130969778;
        public static final int invoke = 2130969049;
        public static final int isAttachedToWindow = 2130969213;
        public static final int onCustomAction = 2130968622;
        public static final int onMediaButtonEvent = 2130968623;
        public static final int onMetadataChanged = 2130968588;
        public static final int onPause = 2130968741;
        public static final int onPlay = 2130968996;
        public static final int onPlaybackStateChanged = 2130968610;
        public static final int onSeekTo = 2130968652;
        public static final int onSessionDestroyed = 2130968611;
        public static final int onSessionEvent = 2130968607;
        public static final int onSkipToNext = 2130968624;
        public static final int onSkipToPrevious = 2130968987;
        public static final int setPipParamsSourceRectHint = 2130969410;
        public static final int viewModels = 2130969047;
        public static final int viewModelsdefault = 2130969050;
    }

    public static final class bool {
        public static final int CoroutineDebuggingKt = 2131034112;
    }

    public static final class color {
        public static final int ArtificialStackFrames = 2131099669;
        public static final int CoroutineDebuggingKt = 2131099684;
        public static final int accessartificialFrame = 2131099682;
        public static final int artificialFrame = 2131099685;
        public static final int coroutineBoundary = 2131099668;
        public static final int coroutineCreation = 2131099683;
        public static final int getARTIFICIAL_FRAME_PACKAGE_NAME = 2131099686;
        public static final int onMetadataChanged = 2131099687;
    }

    public static final class dimen {
        public static final int ArtificialStackFrames = 2131165207;
        public static final int CoroutineDebuggingKt = 2131165194;
        public static final int _BOUNDARY = 2131165243;
        public static final int _CREATION = 2131165244;
        public static final int accessartificialFrame = 2131165193;
        public static final int artificialFrame = 2131165226;
        public static final int coroutineBoundary = 2131165206;
        public static final int coroutineCreation = 2131165225;
        public static final int getARTIFICIAL_FRAME_PACKAGE_NAME = 2131165239;
        public static final int onCustomAction = 2131165245;
        public static final int onMediaButtonEvent = 2131166257;
        public static final int onMetadataChanged = 2131165238;
        public static final int onPlaybackStateChanged = 2131166261;
        public static final int onSessionDestroyed = 2131166260;
        public static final int onSessionEvent = 2131166258;
    }

    public static final class drawable {
        public static final int ActivityViewModelLazyKt = 2131230777;
        public static final int ActivityViewModelLazyKtviewModels1 = 2131230765;
        public static final int ActivityViewModelLazyKtviewModels2 = 2131230788;
        public static final int ActivityViewModelLazyKtviewModels3 = 2131230780;
        public static final int ActivityViewModelLazyKtviewModels4 = 2131230789;
        public static final int ActivityViewModelLazyKtviewModelsfactoryPromise1 = 2131230786;
        public static final int ActivityViewModelLazyKtviewModelsfactoryPromise2 = 2131230787;
        public static final int Api19Impl = 2131230794;
        public static final int Api26Impl = 2131230792;
        public static final int ArtificialStackFrames = 2131230735;
        public static final int CoroutineDebuggingKt = 2131230732;
        public static final int _BOUNDARY = 2131230738;
        public static final int _CREATION = 2131230737;
        public static final int access001 = 2131230793;
        public static final int accessartificialFrame = 2131230728;
        public static final int addContentView = 2131230800;
        public static final int addMenuProvider = 2131230797;
        public static final int addOnConfigurationChangedListener = 2131230798;
        public static final int addOnContextAvailableListener = 2131230801;
        public static final int addOnMultiWindowModeChangedListener = 2131230802;
        public static final int addOnNewIntentListener = 2131230805;
        public static final int addOnPictureInPictureModeChangedListener = 2131230804;
        public static final int addOnTrimMemoryListener = 2131230803;
        public static final int artificialFrame = 2131230744;
        public static final int coroutineBoundary = 2131230730;
        public static final int coroutineCreation = 2131230731;
        public static final int createFullyDrawnExecutor = 2131230795;
        public static final int getARTIFICIAL_FRAME_PACKAGE_NAME = 2131230743;
        public static final int initViewTreeOwners = 2131230799;
        public static final int invoke = 2131230779;
        public static final int isAttachedToWindow = 2131230791;
        public static final int onCustomAction = 2131230752;
        public static final int onMediaButtonEvent = 2131230747;
        public static final int onMetadataChanged = 2131230736;
        public static final int onPause = 2131230757;
        public static final int onPlay = 2131230759;
        public static final int onPlaybackStateChanged = 2131230749;
        public static final int onSeekTo = 2131230754;
        public static final int onSessionDestroyed = 2131230745;
        public static final int onSessionEvent = 2131230748;
        public static final int onSkipToNext = 2131230755;
        public static final int onSkipToPrevious = 2131230758;
        public static final int setPipParamsSourceRectHint = 2131230790;
        public static final int viewModels = 2131230776;
        public static final int viewModelsdefault = 2131230778;
    }

    public static final class id {
        public static final int ActivityViewModelLazyKt = 2131427987;
        public static final int ActivityViewModelLazyKtviewModels1 = 2131428039;
        public static final int ActivityViewModelLazyKtviewModels2 = 2131428567;
        public static final int ActivityViewModelLazyKtviewModels3 = 2131428561;
        public static final int ActivityViewModelLazyKtviewModels4 = 2131428559;
        public static final int ActivityViewModelLazyKtviewModelsfactoryPromise1 = 2131428560;
        public static final int ActivityViewModelLazyKtviewModelsfactoryPromise2 = 2131428384;
        public static final int Api19Impl = 2131428571;
        public static final int Api26Impl = 2131428570;
        public static final int ArtificialStackFrames = 2131427399;
        public static final int CoroutineDebuggingKt = 2131427398;
        public static final int _BOUNDARY = 2131427402;
        public static final int _CREATION = 2131427420;
        public static final int access001 = 2131428573;
        public static final int accessartificialFrame = 2131427395;
        public static final int addContentView = 2131428574;
        public static final int addMenuProvider = 2131428605;
        public static final int addOnConfigurationChangedListener = 2131428632;
        public static final int addOnContextAvailableListener = 2131428732;
        public static final int addOnMultiWindowModeChangedListener = 2131428704;
        public static final int addOnNewIntentListener = 2131428703;
        public static final int addOnPictureInPictureModeChangedListener = 2131428663;
        public static final int addOnTrimMemoryListener = 2131428664;
        public static final int artificialFrame = 2131427412;
        public static final int coroutineBoundary = 2131427394;
        public static final int coroutineCreation = 2131427393;
        public static final int createFullyDrawnExecutor = 2131428575;
        public static final int ensureViewModelStore = 2131428755;
        public static final int getARTIFICIAL_FRAME_PACKAGE_NAME = 2131427413;
        public static final int getDefaultViewModelCreationExtras = 2131428740;
        public static final int getFullyDrawnReporter = 2131428733;
        public static final int initViewTreeOwners = 2131428639;
        public static final int invoke = 2131428051;
        public static final int isAttachedToWindow = 2131428568;
        public static final int onCustomAction = 2131427725;
        public static final int onMediaButtonEvent = 2131427434;
        public static final int onMetadataChanged = 2131427410;
        public static final int onPause = 2131427761;
        public static final int onPlay = 2131427773;
        public static final int onPlaybackStateChanged = 2131427760;
        public static final int onSeekTo = 2131427833;
        public static final int onSessionDestroyed = 2131427534;
        public static final int onSessionEvent = 2131427723;
        public static final int onSkipToNext = 2131427927;
        public static final int onSkipToPrevious = 2131427771;
        public static final int setPipParamsSourceRectHint = 2131428569;
        public static final int viewModels = 2131428218;
        public static final int viewModelsdefault = 2131428146;
    }

    public static final class layout {
        public static final int ActivityViewModelLazyKt = 2131624339;
        public static final int ActivityViewModelLazyKtviewModels1 = 2131623963;
        public static final int ArtificialStackFrames = 2131623938;
        public static final int CoroutineDebuggingKt = 2131623942;
        public static final int _BOUNDARY = 2131623950;
        public static final int _CREATION = 2131623948;
        public static final int accessartificialFrame = 2131623936;
        public static final int artificialFrame = 2131623943;
        public static final int coroutineBoundary = 2131623941;
        public static final int coroutineCreation = 2131623939;
        public static final int getARTIFICIAL_FRAME_PACKAGE_NAME = 2131623949;
        public static final int onCustomAction = 2131623953;
        public static final int onMediaButtonEvent = 2131623955;
        public static final int onMetadataChanged = 2131623947;
        public static final int onPause = 2131623961;
        public static final int onPlay = 2131623959;
        public static final int onPlaybackStateChanged = 2131623952;
        public static final int onSeekTo = 2131623957;
        public static final int onSessionDestroyed = 2131623954;
        public static final int onSessionEvent = 2131623951;
        public static final int onSkipToNext = 2131623960;
        public static final int onSkipToPrevious = 2131623958;
    }

    public static final class string {
        public static final int ArtificialStackFrames = 2132017157;
        public static final int CoroutineDebuggingKt = 2132017160;
        public static final int _BOUNDARY = 2132017161;
        public static final int _CREATION = 2132017162;
        public static final int accessartificialFrame = 2132017159;
        public static final int artificialFrame = 2132017164;
        public static final int coroutineBoundary = 2132017158;
        public static final int coroutineCreation = 2132017154;
        public static final int getARTIFICIAL_FRAME_PACKAGE_NAME = 2132017165;
        public static final int onCustomAction = 2132017168;
        public static final int onMediaButtonEvent = 2132017166;
        public static final int onMetadataChanged = 2132017163;
        public static final int onPlaybackStateChanged = 2132017167;
        public static final int onSeekTo = 2132017174;
        public static final int onSessionDestroyed = 2132017169;
        public static final int onSessionEvent = 2132017170;
    }

    public static final class style {
        public static final int ArtificialStackFrames = 2132083294;
        public static final int CoroutineDebuggingKt = 2132083181;
        public static final int _CREATION = 2132083295;
        public static final int accessartificialFrame = 2132083282;
        public static final int coroutineBoundary = 2132082868;
        public static final int coroutineCreation = 2132082693;
    }

    public static final class styleable {
        public static final int ActivityResultCallerKt = 0;
        public static final int ActivityResultCallerKtExternalSyntheticLambda0 = 8;
        public static final int ActivityResultCallerKtExternalSyntheticLambda1 = 1;
        public static final int ActivityResultCallerLauncher = 5;
        public static final int ActivityResultCallerLauncherresultContract2 = 0;
        public static final int ActivityResultCallerLauncherresultContract21 = 16;
        public static final int ActivityResultLauncherKt = 9;
        public static final int ActivityViewModelLazyKtviewModels1 = 0;
        public static final int ActivityViewModelLazyKtviewModels2 = 4;
        public static final int ActivityViewModelLazyKtviewModels3 = 2;
        public static final int ActivityViewModelLazyKtviewModels4 = 0;
        public static final int ActivityViewModelLazyKtviewModelsfactoryPromise1 = 3;
        public static final int ActivityViewModelLazyKtviewModelsfactoryPromise2 = 5;
        public static final int Api19Impl = 1;
        public static final int ArtificialStackFrames = 0;
        public static final int ContextAwareKtwithContextAvailable2listener1 = 2;
        public static final int FullyDrawnReporterKtreportWhenComplete1 = 119;
        public static final int IntentSenderRequestCompanionCREATOR1 = 12;
        public static final int Nullable = 6;
        public static final int OnBackPressedDispatcherKtaddCallbackcallback1 = 0;
        public static final int PipHintTrackerKt = 125;
        public static final int PipHintTrackerKttrackPipAnimationHintView2 = 2;
        public static final int PipHintTrackerKttrackPipAnimationHintViewflow1 = 3;
        public static final int PipHintTrackerKttrackPipAnimationHintViewflow1ExternalSyntheticLambda1 = 1;
        public static final int PipHintTrackerKttrackPipAnimationHintViewflow1attachStateChangeListener1 = 3;
        public static final int ViewTreeFullyDrawnReporterOwnerfindViewTreeFullyDrawnReporterOwner1 = 4;
        public static final int ViewTreeFullyDrawnReporterOwnerfindViewTreeFullyDrawnReporterOwner2 = 5;
        public static final int ViewTreeOnBackPressedDispatcherOwnerfindViewTreeOnBackPressedDispatcherOwner1 = 6;
        public static final int ViewTreeOnBackPressedDispatcherOwnerfindViewTreeOnBackPressedDispatcherOwner2 = 3;
        public static final int _BOUNDARY = 9;
        public static final int _CREATION = 10;
        public static final int access001 = 0;
        public static final int accessartificialFrame = 0;
        public static final int accesstrackPipAnimationHintViewpositionInWindow = 124;
        public static final int addContentView = 2;
        public static final int addMenuProvider = 5;
        public static final int addOnConfigurationChangedListener = 3;
        public static final int addOnContextAvailableListener = 6;
        public static final int addOnMultiWindowModeChangedListener = 7;
        public static final int addOnTrimMemoryListener = 1;
        public static final int artificialFrame = 2;
        public static final int attachBaseContext = 22;
        public static final int component1 = 15;
        public static final int component2 = 11;
        public static final int coroutineCreation = 1;
        public static final int create = 2;
        public static final int createFromParcel = 2;
        public static final int createFullyDrawnExecutor = 1;
        public static final int createIntent = 14;
        public static final int dismiss = 1;
        public static final int dispatchKeyEvent = 19;
        public static final int emit = 1;
        public static final int ensureViewModelStore = 0;
        public static final int findViewById = 21;
        public static final int getARTIFICIAL_FRAME_PACKAGE_NAME = 3;
        public static final int getActivityResultRegistry = 3;
        public static final int getContract = 0;
        public static final int getDefaultViewModelProviderFactory = 1;
        public static final int getDelegate = 7;
        public static final int getFullyDrawnReporter = 2;
        public static final int getLauncher = 3;
        public static final int getLifecycle = 3;
        public static final int getMenuInflater = 5;
        public static final int getOnBackPressedDispatcher = 2;
        public static final int getResources = 8;
        public static final int getResultContract = 2;
        public static final int getSavedStateRegistry = 2;
        public static final int getSupportActionBar = 1;
        public static final int getSupportParentActivityIntent = 2;
        public static final int getViewModelStore = 6;
        public static final int handleOnBackPressed = 126;
        public static final int initDelegate = 17;
        public static final int initViewTreeOwners = 4;
        public static final int invalidateMenu = 3;
        public static final int invalidateOptionsMenu = 0;
        public static final int invokeSuspend = 123;
        public static final int invokeSuspendlambda0 = 0;
        public static final int invokeSuspendlambda1 = 1;
        public static final int isAttachedToWindow = 0;
        public static final int lambdanew0androidxactivityComponentActivity = 1;
        public static final int lambdanew1androidxactivityComponentActivity = 5;
        public static final int lambdanew2androidxactivityComponentActivity = 0;
        public static final int launch = 1;
        public static final int launchUnit = 0;
        public static final int launchUnitdefault = 3;
        public static final int launchdefault = 1;
        public static final int newArray = 10;
        public static final int onActivityResult = 4;
        public static final int onBackPressed = 2;
        public static final int onConfigurationChanged = 1;
        public static final int onContextAvailable = 1;
        public static final int onCreate = 4;
        public static final int onCreateSupportNavigateUpTaskStack = 0;
        public static final int onCustomAction = 17;
        public static final int onDrawerClosed = 5;
        public static final int onDrawerOpened = 8;
        public static final int onKeyDown = 18;
        public static final int onKeyUp = 4;
        public static final int onLayoutChange = 2;
        public static final int onLocalesChanged = 0;
        public static final int onMediaButtonEvent = 13;
        public static final int onMenuItemSelected = 3;
        public static final int onMetadataChanged = 7;
        public static final int onMultiWindowModeChanged = 7;
        public static final int onNewIntent = 6;
        public static final int onNightModeChanged = 1;
        public static final int onPanelClosed = 8;
        public static final int onPause = 26;
        public static final int onPictureInPictureModeChanged = 9;
        public static final int onPlay = 22;
        public static final int onPlaybackStateChanged = 12;
        public static final int onPostCreate = 2;
        public static final int onPostResume = 3;
        public static final int onPreparePanel = 5;
        public static final int onPrepareSupportNavigateUpTaskStack = 6;
        public static final int onRequestPermissionsResult = 13;
        public static final int onRetainCustomNonConfigurationInstance = 10;
        public static final int onRetainNonConfigurationInstance = 14;
        public static final int onSaveInstanceState = 12;
        public static final int onScrollChanged = 0;
        public static final int onSeekTo = 27;
        public static final int onSessionDestroyed = 15;
        public static final int onSessionEvent = 14;
        public static final int onSkipToNext = 25;
        public static final int onSkipToPrevious = 20;
        public static final int onStart = 1;
        public static final int onStop = 7;
        public static final int onSupportActionModeFinished = 4;
        public static final int onSupportActionModeStarted = 5;
        public static final int onSupportContentChanged = 12;
        public static final int onSupportNavigateUp = 9;
        public static final int onTitleChanged = 11;
        public static final int onTrimMemory = 11;
        public static final int onViewDetachedFromWindow = 7;
        public static final int onWindowStartingSupportActionMode = 8;
        public static final int openOptionsMenu = 10;
        public static final int parseResult = 13;
        public static final int peekAvailableContext = 19;
        public static final int performMenuItemShortcut = 20;
        public static final int r8lambda7lLdjm1L5OSJIz1pWP4kzityPws = 7;
        public static final int r8lambdaSjF4PZlnE9fmKbolD64Sz5ghy6c = 5;
        public static final int r8lambdatX1ZAZ_6mxGyPSL59qbNSbD0n4g = 3;
        public static final int registerForActivityResultlambda0 = 6;
        public static final int registerForActivityResultlambda1 = 4;
        public static final int removeMenuProvider = 18;
        public static final int removeOnConfigurationChangedListener = 1;
        public static final int removeOnContextAvailableListener = 15;
        public static final int removeOnMultiWindowModeChangedListener = 0;
        public static final int removeOnNewIntentListener = 116;
        public static final int removeOnPictureInPictureModeChangedListener = 118;
        public static final int removeOnTrimMemoryListener = 86;
        public static final int reportFullyDrawn = 117;
        public static final int setActionBarHideOffset = 1;
        public static final int setActivityChooserModel = 27;
        public static final int setAllCaps = 2;
        public static final int setAutoSizeTextTypeUniformWithPresetSizes = 0;
        public static final int setAutoSizeTextTypeWithDefaults = 2;
        public static final int setBackgroundDrawable = 41;
        public static final int setBackgroundResource = 2;
        public static final int setButtonDrawable = 1;
        public static final int setCheckable = 3;
        public static final int setChecked = 7;
        public static final int setCompoundDrawables = 39;
        public static final int setCompoundDrawablesRelative = 38;
        public static final int setContentHeight = 13;
        public static final int setContentView = 120;
        public static final int setCustomSelectionActionModeCallback = 37;
        public static final int setCustomView = 2;
        public static final int setDefaultActionButtonContentDescription = 29;
        public static final int setDropDownBackgroundResource = 40;
        public static final int setExpandActivityOverflowButtonContentDescription = 32;
        public static final int setExpandActivityOverflowButtonDrawable = 34;
        public static final int setExpandedActionViewsExclusive = 25;
        public static final int setExpandedFormat = 8;
        public static final int setForceShowIcon = 9;
        public static final int setGroupDividerEnabled = 11;
        public static final int setHasDecor = 7;
        public static final int setHasNonEmbeddedTabs = 16;
        public static final int setHideOnContentScrollEnabled = 18;
        public static final int setIcon = 5;
        public static final int setInitialActivityCount = 33;
        public static final int setItemInvoker = 6;
        public static final int setKeyListener = 44;
        public static final int setLogo = 17;
        public static final int setMenu = 0;
        public static final int setMenuCallbacks = 26;
        public static final int setMenuPrepared = 18;
        public static final int setOnDismissListener = 36;
        public static final int setOnMenuItemClickListener = 23;
        public static final int setOverflowIcon = 24;
        public static final int setOverflowReserved = 31;
        public static final int setOverlayMode = 4;
        public static final int setPadding = 4;
        public static final int setPopupCallback = 10;
        public static final int setPopupTheme = 28;
        public static final int setPresenter = 30;
        public static final int setPrimaryBackground = 11;
        public static final int setProvider = 35;
        public static final int setShortcut = 12;
        public static final int setShowingForActionMode = 21;
        public static final int setSplitBackground = 5;
        public static final int setStackedBackground = 4;
        public static final int setSubtitle = 12;
        public static final int setSupportActionBar = 16;
        public static final int setSupportAllCaps = 31;
        public static final int setSupportBackgroundTintList = 43;
        public static final int setSupportCompoundDrawablesTintList = 42;
        public static final int setSupportCompoundDrawablesTintMode = 1;
        public static final int setSupportProgress = 15;
        public static final int setSupportProgressBarIndeterminate = 14;
        public static final int setSupportProgressBarVisibility = 13;
        public static final int setTabContainer = 3;
        public static final int setTextAppearance = 0;
        public static final int setTextSize = 0;
        public static final int setTheme = 0;
        public static final int setTitleOptional = 15;
        public static final int setTransitioning = 0;
        public static final int setUiOptions = 19;
        public static final int setWindowCallback = 20;
        public static final int setWindowTitle = 22;
        public static final int startActivityForResult = 121;
        public static final int startIntentSenderForResult = 122;
        public static final int startSupportActionMode = 4;
        public static final int supportInvalidateOptionsMenu = 1;
        public static final int supportNavigateUpTo = 2;
        public static final int supportRequestWindowFeature = 3;
        public static final int supportShouldUpRecreateTask = 0;
        public static final int trackPipAnimationHintViewpositionInWindow = 0;
        public static final int unregister = 4;
        public static final int viewModels = 28;
        public static final int[] coroutineBoundary = {2130968664, 2130968671, 2130968672, 2130969097, 2130969098, 2130969099,
                2130969100, 2130969101, 2130969102, 2130969141, 2130969189, 2130969191, 2130969223, 2130969389,
                2130969396, 2130969410, 2130969411, 2130969415, 2130969443, 2130969468, 2130969633, 2130969731,
                2130969834, 2130969855, 2130969856, 2130970026, 2130970029, 2130970149, 2130970159};
        public static final int[] CoroutineDebuggingKt = {16842931};
        public static final int[] ActivityViewModelLazyKt = {16843071};
        public static final int[] invoke = new int[0];
        public static final int[] viewModelsdefault = {2130968664, 2130968671, 2130969038, 2130969389, 2130970029, 2130970159};
        public static final int[] Api26Impl = {2130969255, 2130969451};
        public static final int[] setPipParamsSourceRectHint = {16842994, 2130968738, 2130968739, 2130969622, 2130969623, 2130969726,
                2130969952, 2130969965};
        public static final int[] addOnNewIntentListener = new int[0];
        public static final int[] addOnPictureInPictureModeChangedListener = {16843033, 2130970001, 2130970147, 2130970148};
        public static final int[] getDefaultViewModelCreationExtras = {16843074, 2130970142, 2130970143, 2130970144};
        public static final int[] getLastCustomNonConfigurationInstance = {16842804, 16843117, 16843118, 16843119, 16843120,
                16843666, 16843667};
        public static final int[] onCreatePanelMenu = {16842804, 2130968654, 2130968655, 2130968656, 2130968657, 2130968658,
                2130969202, 2130969203, 2130969204, 2130969205, 2130969207, 2130969208, 2130969209, 2130969210,
                2130969226, 2130969288, 2130969314, 2130969323, 2130969516, 2130969614, 2130970079, 2130970113};
        public static final int[] registerForActivityResult = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582,
                2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590,
                2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599,
                2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
                2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968621, 2130968622, 2130968623,
                2130968624, 2130968652, 2130968700, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735,
                2130968741, 2130968742, 2130968987, 2130968996, 2130969047, 2130969048, 2130969049, 2130969050,
                2130969051, 2130969052, 2130969053, 2130969060, 2130969061, 2130969068, 2130969112, 2130969177,
                2130969182, 2130969184, 2130969192, 2130969194, 2130969213, 2130969214, 2130969219, 2130969220,
                2130969222, 2130969410, 2130969429, 2130969618, 2130969619, 2130969620, 2130969621, 2130969624,
                2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632,
                2130969777, 2130969778, 2130969779, 2130969833, 2130969835, 2130969863, 2130969865, 2130969866,
                2130969867, 2130969919, 2130969924, 2130969929, 2130969930, 2130969979, 2130969980, 2130970043,
                2130970090, 2130970092, 2130970093, 2130970094, 2130970096, 2130970097, 2130970098, 2130970099,
                2130970107, 2130970108, 2130970161, 2130970162, 2130970163, 2130970164, 2130970205, 2130970221,
                2130970222, 2130970223, 2130970224, 2130970225, 2130970226, 2130970227, 2130970228, 2130970229,
                2130970230};
        public static final int[] trackPipAnimationHintView = {2130968629};
        public static final int[] r8lambda3HoOD4FOOs4BK4W3sogOQmeeOUI = {16843016, 2130968984, 2130968985, 2130968986};
        public static final int[] PipHintTrackerKttrackPipAnimationHintViewflow1ExternalSyntheticLambda0 = {16843015, 2130968736,
                2130968743, 2130968744};
        public static final int[] PipHintTrackerKttrackPipAnimationHintViewflow11 = {2130968643, 2130968645, 2130968678, 2130969046,
                2130969206, 2130969328, 2130969978, 2130970126};
        public static final int[] onViewAttachedToWindow = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969191, 2130969193,
                2130969673, 2130969946};
        public static final int[] ContextAwareKtwithContextAvailable21 = {16842931, 16842996, 16842997, 16843137};
        public static final int[] getCallerContract = {16843436, 16843437};
        public static final int[] getCallerInput = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        public static final int[] ActivityResultKt = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968631,
                2130969096, 2130969422, 2130969423, 2130969744, 2130969944, 2130970166};
        public static final int[] closeOptionsMenu = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
                2130969851, 2130970024};
        public static final int[] getDrawerToggleDelegate = {16843126, 16843465, 2130969765};
        public static final int[] onDestroy = {2130970013};
        public static final int[] onContentChanged = {2130969770, 2130969776};
        public static final int[] onMenuOpened = {16842970, 16843039, 16843296, 16843364, 2130969031, 2130969086, 2130969157,
                2130969330, 2130969424, 2130969518, 2130969860, 2130969861, 2130969912, 2130969913, 2130970025,
                2130970033, 2130970211};
        public static final int[] setSupportProgressBarIndeterminateVisibility = {16842930, 16843126, 16843131, 16843362, 2130969834};
        public static final int[] setTitle = {16843044, 16843045, 16843074, 2130969950, 2130969982, 2130970039, 2130970040,
                2130970044, 2130970132, 2130970133, 2130970134, 2130970171, 2130970178, 2130970179};
        public static final int[] setVisibility = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                16843107, 16843108, 16843660, 16843692, 16844165, 2130968795, 2130968796, 2130969314, 2130969323,
                2130970079, 2130970113};
        public static final int[] setActionBarVisibilityCallback = {16842927, 16842964, 16843072, 16843087, 2130968737, 2130968772,
                2130968783, 2130968784, 2130968785, 2130968786, 2130968805, 2130968810, 2130968841, 2130968842,
                2130968848, 2130968871, 2130968872, 2130968893, 2130969040, 2130969041, 2130969097, 2130969098,
                2130969099, 2130969100, 2130969101, 2130969102, 2130969633, 2130969634, 2130969666, 2130969690,
                2130969728, 2130969729, 2130969834, 2130970026, 2130970027, 2130970028, 2130970149, 2130970151,
                2130970152, 2130970153, 2130970154, 2130970155, 2130970156, 2130970157, 2130970158};
        public static final int[] setSupportBackgroundTintMode = {16842752, 16842964, 16842970, 2130968748, 2130968756, 2130968757,
                2130968772, 2130968783, 2130968784, 2130968785, 2130968786, 2130968810, 2130968841, 2130968842,
                2130968848, 2130968859, 2130968861, 2130968862, 2130968863, 2130968871, 2130968872, 2130968893,
                2130968897, 2130968898, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130969772,
                2130969775, 2130970124};
        public static final int[] setEmojiCompatEnabled = {16842964, 2130968673, 2130968674};
        public static final int[] setAutoSizeTextTypeUniformWithConfiguration = {16842960, 16842994, 16842995};
    }
}
