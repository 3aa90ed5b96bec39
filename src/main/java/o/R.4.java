package o;

public final class R
{
    public static final class attr
    {
        public static final int ActivityViewModelLazyKt = 2130969732;
        public static final int ActivityViewModelLazyKtviewModels1 = 2130969658;
        public static final int ActivityViewModelLazyKtviewModels2 = 2130969974;
        public static final int ActivityViewModelLazyKtviewModels3 = 2130969976;
        public static final int ActivityViewModelLazyKtviewModels4 = 2130970014;
        public static final int ActivityViewModelLazyKtviewModelsfactoryPromise1 = 2130970015;
        public static final int ActivityViewModelLazyKtviewModelsfactoryPromise2 = 2130969975;
        public static final int Api19Impl = 2130970091;
        public static final int Api26Impl = 2130970017;
        public static final int ArtificialStackFrames = 2130968705;
        public static final int CoroutineDebuggingKt = 2130968703;
        public static final int _BOUNDARY = 2130969019;
        public static final int _CREATION = 2130969059;
        public static final int access001 = 2130970018;
        public static final int accessartificialFrame = 2130968676;
        public static final int addContentView = 2130970124;
        public static final int artificialFrame = 2130969015;
        public static final int coroutineBoundary = 2130969000;
        public static final int coroutineCreation = 2130968637;
        public static final int createFullyDrawnExecutor = 2130970162;
        public static final int getARTIFICIAL_FRAME_PACKAGE_NAME = 2130969051;
        public static final int initViewTreeOwners = 2130970112;
        public static final int invoke = 2130969736;
        public static final int isAttachedToWindow = 2130970070;
        public static final int onCustomAction = 2130969063;
        public static final int onMediaButtonEvent = 2130969222;
        public static final int onMetadataChanged = 2130969045;
        public static final int onPause = 2130969642;
        public static final int onPlay = 2130969643;
        public static final int onPlaybackStateChanged = 2130969067;
        public static final int onSeekTo = 2130969458;
        public static final int onSessionDestroyed = 2130969224;
        public static final int onSessionEvent = 2130969060;
        public static final int onSkipToNext = 2130969655;
        public static final int onSkipToPrevious = 2130969225;
        public static final int setPipParamsSourceRectHint = 2130970016;
        public static final int viewModels = 2130969660;
        public static final int viewModelsdefault = 2130969661;
    }
    
    public static final class dimen
    {
        public static final int ArtificialStackFrames = 2131100311;
        public static final int CoroutineDebuggingKt = 2131100379;
        public static final int _CREATION = 2131100383;
        public static final int accessartificialFrame = 2131100093;
        public static final int artificialFrame = 2131100380;
        public static final int coroutineBoundary = 2131100360;
        public static final int coroutineCreation = 2131100121;
    }
    
    public static final class drawable
    {
        public static final int ActivityViewModelLazyKt = 2131165875;
        public static final int ActivityViewModelLazyKtviewModels1 = 2131165874;
        public static final int ActivityViewModelLazyKtviewModels2 = 2131165880;
        public static final int ActivityViewModelLazyKtviewModels3 = 2131165881;
        public static final int ActivityViewModelLazyKtviewModels4 = 2131165882;
        public static final int ActivityViewModelLazyKtviewModelsfactoryPromise1 = 2131165879;
        public static final int ActivityViewModelLazyKtviewModelsfactoryPromise2 = 2131165883;
        public static final int Api19Impl = 2131165913;
        public static final int Api26Impl = 2131165916;
        public static final int ArtificialStackFrames = 2131165450;
        public static final int CoroutineDebuggingKt = 2131165446;
        public static final int _BOUNDARY = 2131165452;
        public static final int _CREATION = 2131165453;
        public static final int access001 = 2131165914;
        public static final int accessartificialFrame = 2131165451;
        public static final int addContentView = 2131165961;
        public static final int addMenuProvider = 2131165956;
        public static final int addOnConfigurationChangedListener = 2131165953;
        public static final int addOnContextAvailableListener = 2131165974;
        public static final int addOnMultiWindowModeChangedListener = 2131165975;
        public static final int addOnNewIntentListener = 2131165962;
        public static final int addOnPictureInPictureModeChangedListener = 2131165976;
        public static final int addOnTrimMemoryListener = 2131165977;
        public static final int artificialFrame = 2131165460;
        public static final int coroutineBoundary = 2131165447;
        public static final int coroutineCreation = 2131165445;
        public static final int createFullyDrawnExecutor = 2131165960;
        public static final int ensureViewModelStore = 2131166001;
        public static final int getARTIFICIAL_FRAME_PACKAGE_NAME = 2131165456;
        public static final int getActivityResultRegistry = 2131166000;
        public static final int getDefaultViewModelCreationExtras = 2131165978;
        public static final int getDefaultViewModelProviderFactory = 2131166034;
        public static final int getFullyDrawnReporter = 2131166003;
        public static final int getLastCustomNonConfigurationInstance = 2131166054;
        public static final int getLifecycle = 2131166048;
        public static final int getOnBackPressedDispatcher = 2131166069;
        public static final int getSavedStateRegistry = 2131166057;
        public static final int getViewModelStore = 2131166043;
        public static final int initViewTreeOwners = 2131165954;
        public static final int invalidateMenu = 2131166079;
        public static final int invoke = 2131165878;
        public static final int isAttachedToWindow = 2131165915;
        public static final int lambdanew0androidxactivityComponentActivity = 2131166078;
        public static final int lambdanew1androidxactivityComponentActivity = 2131166080;
        public static final int lambdanew2androidxactivityComponentActivity = 2131166077;
        public static final int onCustomAction = 2131165485;
        public static final int onMediaButtonEvent = 2131165475;
        public static final int onMetadataChanged = 2131165455;
        public static final int onPause = 2131165491;
        public static final int onPlay = 2131165861;
        public static final int onPlaybackStateChanged = 2131165488;
        public static final int onSeekTo = 2131165860;
        public static final int onSessionDestroyed = 2131165470;
        public static final int onSessionEvent = 2131165484;
        public static final int onSkipToNext = 2131165862;
        public static final int onSkipToPrevious = 2131165490;
        public static final int setPipParamsSourceRectHint = 2131165920;
        public static final int viewModels = 2131165876;
        public static final int viewModelsdefault = 2131165877;
    }
    
    public static final class font
    {
        public static final int ArtificialStackFrames = 2131231443;
        public static final int CoroutineDebuggingKt = 2131231398;
        public static final int _BOUNDARY = 2131231446;
        public static final int _CREATION = 2131231451;
        public static final int accessartificialFrame = 2131230934;
        public static final int coroutineBoundary = 2131230938;
        public static final int coroutineCreation = 2131231396;
        public static final int getARTIFICIAL_FRAME_PACKAGE_NAME = 2131231444;
    }
    
    public static final class id
    {
        public static final int ActivityViewModelLazyKt = 2131428292;
        public static final int ActivityViewModelLazyKtviewModels1 = 2131428289;
        public static final int ActivityViewModelLazyKtviewModels2 = 2131428294;
        public static final int ActivityViewModelLazyKtviewModels3 = 2131428297;
        public static final int ActivityViewModelLazyKtviewModels4 = 2131428298;
        public static final int ActivityViewModelLazyKtviewModelsfactoryPromise1 = 2131428304;
        public static final int ActivityViewModelLazyKtviewModelsfactoryPromise2 = 2131428293;
        public static final int Api19Impl = 2131428310;
        public static final int Api26Impl = 2131428306;
        public static final int ArtificialStackFrames = 2131427784;
        public static final int CoroutineDebuggingKt = 2131427552;
        public static final int _BOUNDARY = 2131428098;
        public static final int _CREATION = 2131428184;
        public static final int access001 = 2131428550;
        public static final int accessartificialFrame = 2131427685;
        public static final int addContentView = 2131428626;
        public static final int addMenuProvider = 2131428717;
        public static final int addOnConfigurationChangedListener = 2131428712;
        public static final int addOnContextAvailableListener = 2131428720;
        public static final int addOnMultiWindowModeChangedListener = 2131428719;
        public static final int addOnNewIntentListener = 2131428718;
        public static final int addOnPictureInPictureModeChangedListener = 2131428722;
        public static final int addOnTrimMemoryListener = 2131428721;
        public static final int artificialFrame = 2131428094;
        public static final int coroutineBoundary = 2131427715;
        public static final int coroutineCreation = 2131427785;
        public static final int createFullyDrawnExecutor = 2131428624;
        public static final int getARTIFICIAL_FRAME_PACKAGE_NAME = 2131428039;
        public static final int getDefaultViewModelProviderFactory = 2131428802;
        public static final int initViewTreeOwners = 2131428625;
        public static final int invoke = 2131428233;
        public static final int isAttachedToWindow = 2131428592;
        public static final int onCustomAction = 2131428191;
        public static final int onMediaButtonEvent = 2131428188;
        public static final int onMetadataChanged = 2131428183;
        public static final int onPause = 2131428230;
        public static final int onPlay = 2131428228;
        public static final int onPlaybackStateChanged = 2131428190;
        public static final int onSeekTo = 2131428231;
        public static final int onSessionDestroyed = 2131428193;
        public static final int onSessionEvent = 2131428185;
        public static final int onSkipToNext = 2131428201;
        public static final int onSkipToPrevious = 2131428232;
        public static final int setPipParamsSourceRectHint = 2131428311;
        public static final int viewModels = 2131428291;
        public static final int viewModelsdefault = 2131428290;
    }
    
    public static final class integer
    {
        public static final int accessartificialFrame = 2131492866;
        public static final int coroutineBoundary = 2131492923;
    }
    
    public static final class layout
    {
        public static final int ActivityViewModelLazyKt = 2131624245;
        public static final int ActivityViewModelLazyKtviewModels1 = 2131624240;
        public static final int ActivityViewModelLazyKtviewModels3 = 2131624251;
        public static final int ActivityViewModelLazyKtviewModels4 = 2131624250;
        public static final int ActivityViewModelLazyKtviewModelsfactoryPromise1 = 2131624247;
        public static final int ActivityViewModelLazyKtviewModelsfactoryPromise2 = 2131624248;
        public static final int ArtificialStackFrames = 2131624053;
        public static final int CoroutineDebuggingKt = 2131624056;
        public static final int _BOUNDARY = 2131624061;
        public static final int _CREATION = 2131624063;
        public static final int accessartificialFrame = 2131624058;
        public static final int artificialFrame = 2131624064;
        public static final int coroutineBoundary = 2131624057;
        public static final int coroutineCreation = 2131624055;
        public static final int getARTIFICIAL_FRAME_PACKAGE_NAME = 2131624062;
        public static final int invoke = 2131624242;
        public static final int onCustomAction = 2131624065;
        public static final int onMediaButtonEvent = 2131624198;
        public static final int onMetadataChanged = 2131624060;
        public static final int onPause = 2131624202;
        public static final int onPlay = 2131624237;
        public static final int onPlaybackStateChanged = 2131624067;
        public static final int onSeekTo = 2131624203;
        public static final int onSessionDestroyed = 2131624197;
        public static final int onSessionEvent = 2131624066;
        public static final int onSkipToNext = 2131624201;
        public static final int onSkipToPrevious = 2131624199;
        public static final int viewModels = 2131624238;
        public static final int viewModelsdefault = 2131624246;
    }
    
    public static final class string
    {
        public static final int ArtificialStackFrames = 2131886082;
    }
    
    public static final class style
    {
        public static final int ArtificialStackFrames = 2132017309;
        public static final int CoroutineDebuggingKt = 2132017226;
        public static final int _BOUNDARY = 2132018026;
        public static final int _CREATION = 2132017472;
        public static final int accessartificialFrame = 2132017305;
        public static final int artificialFrame = 2132018027;
        public static final int coroutineBoundary = 2132017307;
        public static final int coroutineCreation = 2132017306;
        public static final int getARTIFICIAL_FRAME_PACKAGE_NAME = 2132017885;
        public static final int onCustomAction = 2132018043;
        public static final int onMediaButtonEvent = 2132018028;
        public static final int onMetadataChanged = 2132017564;
        public static final int onPause = 2132018058;
        public static final int onPlay = 2132018189;
        public static final int onPlaybackStateChanged = 2132018029;
        public static final int onSeekTo = 2132018057;
        public static final int onSessionDestroyed = 2132018032;
        public static final int onSessionEvent = 2132018038;
        public static final int onSkipToNext = 2132018060;
        public static final int onSkipToPrevious = 2132018059;
    }
    
    public static final class color
    {
        public static final int ActivityViewModelLazyKt = 2132083677;
        public static final int ActivityViewModelLazyKtviewModels1 = 2132083649;
        public static final int ActivityViewModelLazyKtviewModelsfactoryPromise1 = 2132083705;
        public static final int ArtificialStackFrames = 2132083153;
        public static final int CoroutineDebuggingKt = 2132083250;
        public static final int _BOUNDARY = 2132083510;
        public static final int _CREATION = 2132083512;
        public static final int accessartificialFrame = 2132082918;
        public static final int artificialFrame = 2132083511;
        public static final int coroutineBoundary = 2132083215;
        public static final int coroutineCreation = 2132083225;
        public static final int getARTIFICIAL_FRAME_PACKAGE_NAME = 2132083509;
        public static final int invoke = 2132083648;
        public static final int onCustomAction = 2132083515;
        public static final int onMediaButtonEvent = 2132083607;
        public static final int onMetadataChanged = 2132083514;
        public static final int onPause = 2132083635;
        public static final int onPlay = 2132083630;
        public static final int onPlaybackStateChanged = 2132083519;
        public static final int onSeekTo = 2132083616;
        public static final int onSessionDestroyed = 2132083517;
        public static final int onSessionEvent = 2132083518;
        public static final int onSkipToNext = 2132083628;
        public static final int onSkipToPrevious = 2132083634;
        public static final int viewModels = 2132083700;
        public static final int viewModelsdefault = 2132083676;
    }
    
    public static final class styleable
    {
        public static final int AbstractResolvableFuture = 43;
        public static final int ActivityResultCallerKt = 47;
        public static final int ActivityResultCallerKtExternalSyntheticLambda0 = 1;
        public static final int ActivityResultCallerLauncher = 1;
        public static final int ActivityResultCallerLauncherresultContract2 = 1;
        public static final int ActivityResultCallerLauncherresultContract21 = 29;
        public static final int ActivityResultKt = 30;
        public static final int ActivityResultLauncherKt = 38;
        public static final int ActivityViewModelLazyKtviewModels1 = 34;
        public static final int Api19Impl = 2;
        public static final int Api26Impl = 5;
        public static final int ArrayMapKt = 4;
        public static final int ArraySetKt = 7;
        public static final int ContextAwareKtwithContextAvailable21 = 46;
        public static final int ContextAwareKtwithContextAvailable2listener1 = 45;
        public static final int FullyDrawnReporterKtreportWhenComplete1 = 14;
        public static final int IntentSenderRequestCompanionCREATOR1 = 42;
        public static final int LongSparseArrayKt = 9;
        public static final int LongSparseArrayKtkeyIterator1 = 26;
        public static final int LongSparseArrayKtvalueIterator1 = 31;
        public static final int LruCacheKt = 29;
        public static final int LruCacheKtlruCache1 = 35;
        public static final int LruCacheKtlruCache2 = 34;
        public static final int LruCacheKtlruCache3 = 36;
        public static final int LruCacheKtlruCache4 = 33;
        public static final int Nullable = 41;
        public static final int OnBackPressedDispatcherKtaddCallbackcallback1 = 21;
        public static final int PipHintTrackerKt = 20;
        public static final int PipHintTrackerKttrackPipAnimationHintView2 = 25;
        public static final int PipHintTrackerKttrackPipAnimationHintViewflow1 = 28;
        public static final int PipHintTrackerKttrackPipAnimationHintViewflow11 = 36;
        public static final int PipHintTrackerKttrackPipAnimationHintViewflow1ExternalSyntheticLambda0 = 33;
        public static final int PipHintTrackerKttrackPipAnimationHintViewflow1ExternalSyntheticLambda1 = 34;
        public static final int PipHintTrackerKttrackPipAnimationHintViewflow1attachStateChangeListener1 = 38;
        public static final int SparseArrayKt = 44;
        public static final int SparseArrayKtkeyIterator1 = 46;
        public static final int SparseArrayKtvalueIterator1 = 45;
        public static final int Toolbar = 9;
        public static final int ViewTreeFullyDrawnReporterOwnerfindViewTreeFullyDrawnReporterOwner1 = 42;
        public static final int ViewTreeFullyDrawnReporterOwnerfindViewTreeFullyDrawnReporterOwner2 = 40;
        public static final int ViewTreeOnBackPressedDispatcherOwnerfindViewTreeOnBackPressedDispatcherOwner1 = 39;
        public static final int ViewTreeOnBackPressedDispatcherOwnerfindViewTreeOnBackPressedDispatcherOwner2 = 0;
        public static final int access001 = 4;
        public static final int accesstrackPipAnimationHintViewpositionInWindow = 19;
        public static final int addDoneString = 50;
        public static final int addListener = 59;
        public static final int addOnConfigurationChangedListener = 7;
        public static final int addOnContextAvailableListener = 3;
        public static final int addOnMultiWindowModeChangedListener = 4;
        public static final int addOnNewIntentListener = 1;
        public static final int addOnPictureInPictureModeChangedListener = 0;
        public static final int addOnTrimMemoryListener = 2;
        public static final int afterDone = 62;
        public static final int arrayMapOf = 8;
        public static final int arraySetOf = 10;
        public static final int cancel = 60;
        public static final int cancellationExceptionWithCause = 49;
        public static final int checkNotNull = 47;
        public static final int clear = 41;
        public static final int clearListeners = 48;
        public static final int complete = 51;
        public static final int component1 = 32;
        public static final int component2 = 36;
        public static final int contains = 11;
        public static final int create = 30;
        public static final int createFromParcel = 43;
        public static final int createFullyDrawnExecutor = 8;
        public static final int createIntent = 33;
        public static final int dismiss = 2;
        public static final int drawableStateChanged = 8;
        public static final int emit = 27;
        public static final int ensureViewModelStore = 5;
        public static final int entryRemoved = 32;
        public static final int executeListener = 52;
        public static final int forEach = 16;
        public static final int get = 0;
        public static final int getActivityResultRegistry = 9;
        public static final int getCallerInput = 0;
        public static final int getContract = 2;
        public static final int getDefaultViewModelCreationExtras = 6;
        public static final int getDefaultViewModelProviderFactory = 7;
        public static final int getDoneValue = 56;
        public static final int getFullyDrawnReporter = 8;
        public static final int getFutureValue = 58;
        public static final int getIndex = 22;
        public static final int getLastCustomNonConfigurationInstance = 10;
        public static final int getLauncher = 28;
        public static final int getLifecycle = 1;
        public static final int getOnBackPressedDispatcher = 11;
        public static final int getOrDefault = 12;
        public static final int getOrElse = 15;
        public static final int getSize = 14;
        public static final int getSupportBackgroundTintList = 6;
        public static final int getSupportBackgroundTintMode = 12;
        public static final int getSupportImageTintList = 11;
        public static final int getSupportImageTintMode = 15;
        public static final int getUninterruptibly = 55;
        public static final int getViewModelStore = 0;
        public static final int handleOnBackPressed = 23;
        public static final int hasNext = 24;
        public static final int hasOverlappingRendering = 13;
        public static final int initViewTreeOwners = 6;
        public static final int invalidateMenu = 6;
        public static final int invoke = 33;
        public static final int invokeSuspend = 15;
        public static final int invokeSuspendlambda0 = 29;
        public static final int invokeSuspendlambda1 = 31;
        public static final int isAttachedToWindow = 3;
        public static final int isCancelled = 2;
        public static final int isDone = 1;
        public static final int isNotEmpty = 13;
        public static final int keyIterator = 21;
        public static final int lambdanew0androidxactivityComponentActivity = 3;
        public static final int lambdanew1androidxactivityComponentActivity = 5;
        public static final int lambdanew2androidxactivityComponentActivity = 4;
        public static final int launch = 27;
        public static final int launchUnit = 37;
        public static final int launchUnitdefault = 35;
        public static final int launchdefault = 34;
        public static final int lruCache = 28;
        public static final int lruCachedefault = 27;
        public static final int newArray = 39;
        public static final int next = 30;
        public static final int nextInt = 42;
        public static final int nextLong = 23;
        public static final int onActivityResult = 2;
        public static final int onAttachedToWindow = 7;
        public static final int onBackPressed = 10;
        public static final int onConfigurationChanged = 11;
        public static final int onContentChanged = 28;
        public static final int onCreate = 7;
        public static final int onCreatePanelMenu = 9;
        public static final int onCustomTabsServiceConnected = 2;
        public static final int onDestroy = 27;
        public static final int onDetachedFromWindow = 5;
        public static final int onDraw = 14;
        public static final int onDrawerClosed = 40;
        public static final int onLayout = 8;
        public static final int onLayoutChange = 37;
        public static final int onLocalesChanged = 2;
        public static final int onMeasure = 12;
        public static final int onMenuItemSelected = 8;
        public static final int onMenuOpened = 0;
        public static final int onPause = 2;
        public static final int onPlay = 1;
        public static final int onPostResume = 1;
        public static final int onPreparePanel = 3;
        public static final int onRequestPermissionsResult = 2;
        public static final int onRetainCustomNonConfigurationInstance = 0;
        public static final int onRetainNonConfigurationInstance = 1;
        public static final int onSaveInstanceState = 3;
        public static final int onScrollChanged = 35;
        public static final int onSeekTo = 30;
        public static final int onSessionDestroyed = 3;
        public static final int onSessionEvent = 4;
        public static final int onSkipToNext = 0;
        public static final int onSkipToPrevious = 31;
        public static final int onTrimMemory = 4;
        public static final int onViewAttachedToWindow = 41;
        public static final int onViewDetachedFromWindow = 43;
        public static final int parseResult = 31;
        public static final int peekAvailableContext = 3;
        public static final int plus = 20;
        public static final int put = 37;
        public static final int itemIndex = 24;
        public static final int valueIndex = 2;
        public static final int styleIndex = 32;
        public static final int registerForActivityResult = 6;
        public static final int registerForActivityResultlambda0 = 1;
        public static final int registerForActivityResultlambda1 = 0;
        public static final int releaseWaiters = 57;
        public static final int remove = 17;
        public static final int removeAll = 6;
        public static final int removeAt = 39;
        public static final int removeMenuProvider = 7;
        public static final int removeOnConfigurationChangedListener = 5;
        public static final int removeOnContextAvailableListener = 5;
        public static final int removeOnMultiWindowModeChangedListener = 13;
        public static final int removeOnNewIntentListener = 0;
        public static final int removeOnPictureInPictureModeChangedListener = 6;
        public static final int removeOnTrimMemoryListener = 1;
        public static final int removeWaiter = 61;
        public static final int reportFullyDrawn = 2;
        public static final int retainAll = 5;
        public static final int set = 19;
        public static final int setActionBarHideOffset = 3;
        public static final int setActionBarVisibilityCallback = 6;
        public static final int setActivityChooserModel = 0;
        public static final int setAdapter = 19;
        public static final int setAllowCollapse = 0;
        public static final int setAllowStacking = 0;
        public static final int setAppSearchData = 4;
        public static final int setAutoSizeTextTypeUniformWithPresetSizes = 0;
        public static final int setBackInvokedCallbackEnabled = 10;
        public static final int setBackgroundResource = 5;
        public static final int setCardBackgroundColor = 17;
        public static final int setCardElevation = 1;
        public static final int setCheckable = 0;
        public static final int setChecked = 8;
        public static final int setCollapseContentDescription = 11;
        public static final int setCollapseIcon = 13;
        public static final int setCollapsible = 14;
        public static final int setCompoundDrawablesRelative = 1;
        public static final int setContentHeight = 13;
        public static final int setContentInsetEndWithActions = 17;
        public static final int setContentInsetStartWithNavigation = 16;
        public static final int setContentInsetsAbsolute = 18;
        public static final int setContentInsetsRelative = 19;
        public static final int setContentPadding = 15;
        public static final int setContentView = 16;
        public static final int setDefaultActionButtonContentDescription = 2;
        public static final int setDividerDrawable = 1;
        public static final int setDividerPadding = 2;
        public static final int setDropDownBackgroundResource = 0;
        public static final int setDropDownHorizontalOffset = 20;
        public static final int setDropDownVerticalOffset = 18;
        public static final int setDropDownWidth = 17;
        public static final int setEmojiCompatEnabled = 2;
        public static final int setExpandActivityOverflowButtonContentDescription = 6;
        public static final int setExpandActivityOverflowButtonDrawable = 11;
        public static final int setExpandedFormat = 6;
        public static final int setForceShowIcon = 14;
        public static final int setGravity = 3;
        public static final int setGroupDividerEnabled = 11;
        public static final int setHasNonEmbeddedTabs = 8;
        public static final int setHideOnContentScrollEnabled = 7;
        public static final int setHorizontalGravity = 5;
        public static final int setHoverListener = 1;
        public static final int setIcon = 9;
        public static final int setIconified = 6;
        public static final int setIconifiedByDefault = 2;
        public static final int setImageBitmap = 0;
        public static final int setImageDrawable = 5;
        public static final int setImageLevel = 2;
        public static final int setImageResource = 4;
        public static final int setImageURI = 9;
        public static final int setImeOptions = 3;
        public static final int setIndex = 25;
        public static final int setInflatedId = 4;
        public static final int setInputType = 9;
        public static final int setItemInvoker = 7;
        public static final int setKeyListener = 0;
        public static final int setLastBaselineToBottomHeight = 0;
        public static final int setLayoutInflater = 3;
        public static final int setLayoutResource = 5;
        public static final int setLogo = 4;
        public static final int setLogoDescription = 15;
        public static final int setMaxCardElevation = 2;
        public static final int setMaxWidth = 10;
        public static final int setMeasureWithLargestChildEnabled = 7;
        public static final int setMenu = 5;
        public static final int setMenuCallbacks = 8;
        public static final int setMenuPrepared = 2;
        public static final int setNavigationContentDescription = 22;
        public static final int setNavigationIcon = 24;
        public static final int setNavigationOnClickListener = 21;
        public static final int setOnDismissListener = 5;
        public static final int setOnFitSystemWindowsListener = 0;
        public static final int setOnInflateListener = 0;
        public static final int setOnMenuItemClickListener = 6;
        public static final int setOnSearchClickListener = 1;
        public static final int setOnSuggestionListener = 0;
        public static final int setOrientation = 4;
        public static final int setOverflowIcon = 7;
        public static final int setOverflowReserved = 4;
        public static final int setOverlayMode = 3;
        public static final int setPadding = 3;
        public static final int setPaddingRelative = 0;
        public static final int setPipParamsSourceRectHint = 1;
        public static final int setPopupBackgroundDrawable = 16;
        public static final int setPopupCallback = 10;
        public static final int setPopupTheme = 3;
        public static final int setPresenter = 1;
        public static final int setPreventCornerOverlap = 0;
        public static final int setPrimaryBackground = 19;
        public static final int setPrompt = 21;
        public static final int setProvider = 10;
        public static final int setQuery = 3;
        public static final int setQueryHint = 4;
        public static final int setQueryRefinementEnabled = 2;
        public static final int setRadius = 1;
        public static final int setSelected = 5;
        public static final int setShortcut = 12;
        public static final int setShowDividers = 6;
        public static final int setShowText = 7;
        public static final int setShowingForActionMode = 9;
        public static final int setStackedBackground = 15;
        public static final int setSubtitle = 2;
        public static final int setSubtitleTextAppearance = 20;
        public static final int setSubtitleTextColor = 23;
        public static final int setSuggestionsAdapter = 6;
        public static final int setSupportBackgroundTintList = 1;
        public static final int setSupportCompoundDrawablesTintList = 1;
        public static final int setSupportCompoundDrawablesTintMode = 0;
        public static final int setSupportImageTintList = 10;
        public static final int setSupportImageTintMode = 7;
        public static final int setTabContainer = 16;
        public static final int setTabSelected = 8;
        public static final int setTextAppearance = 2;
        public static final int setTextClassifier = 1;
        public static final int setTheme = 2;
        public static final int setThreshold = 5;
        public static final int setThumbDrawable = 0;
        public static final int setThumbResource = 2;
        public static final int setThumbTextPadding = 1;
        public static final int setThumbTintList = 4;
        public static final int setThumbTintMode = 1;
        public static final int setTitle = 1;
        public static final int setTitleMargin = 7;
        public static final int setTitleMarginBottom = 25;
        public static final int setTitleMarginStart = 6;
        public static final int setTitleMarginTop = 11;
        public static final int setTitleOptional = 0;
        public static final int setTitleTextAppearance = 8;
        public static final int setTitleTextColor = 9;
        public static final int setTrackDrawable = 3;
        public static final int setTrackResource = 0;
        public static final int setTrackTintList = 2;
        public static final int setTrackTintMode = 6;
        public static final int setTransitioning = 1;
        public static final int setTypeface = 0;
        public static final int setUiOptions = 1;
        public static final int setUseCompatPadding = 3;
        public static final int setValueAt = 38;
        public static final int setVisibility = 20;
        public static final int setWeightSum = 9;
        public static final int setWindowCallback = 4;
        public static final int setWindowTitle = 9;
        public static final int sizeOf = 40;
        public static final int startActivityForResult = 17;
        public static final int startIntentSenderForResult = 18;
        public static final int supportInvalidateOptionsMenu = 0;
        public static final int supportRequestWindowFeature = 1;
        public static final int supportShouldUpRecreateTask = 4;
        public static final int trackPipAnimationHintView = 22;
        public static final int trackPipAnimationHintViewpositionInWindow = 26;
        public static final int unregister = 0;
        public static final int valueIterator = 18;
        public static final int viewModels = 32;
        public static final int[] accessartificialFrame = {2130968664, 2130968671, 2130968672, 2130969097, 2130969098,
                2130969099, 2130969100, 2130969101, 2130969102, 2130969141, 2130969189, 2130969191, 2130969223,
                2130969389, 2130969396, 2130969410, 2130969411, 2130969415, 2130969443, 2130969468, 2130969633,
                2130969731, 2130969834, 2130969855, 2130969856, 2130970026, 2130970029, 2130970149, 2130970159};
        public static final int[] coroutineBoundary = {16842931};
        public static final int[] CoroutineDebuggingKt = {16843071};
        public static final int[] ArtificialStackFrames = {};
        public static final int[] coroutineCreation = {2130968664, 2130968671, 2130969038, 2130969389, 2130970029,
                2130970159};
        public static final int[] getARTIFICIAL_FRAME_PACKAGE_NAME = {2130969255, 2130969451};
        public static final int[] _BOUNDARY = {16842994, 2130968738, 2130968739, 2130969622, 2130969623, 2130969726,
                2130969952, 2130969965};
        public static final int[] artificialFrame = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static final int[] _CREATION = {16842960, 16843161};
        public static final int[] onMetadataChanged = {16843161, 16843849, 16843850, 16843851};
        public static final int[] onPlaybackStateChanged = {16842964, 16843919, 16844096, 2130968772, 2130968783,
                2130968784, 2130968785, 2130968786, 2130968810, 2130968817, 2130968818, 2130968819, 2130968820,
                2130968821, 2130968822, 2130968841, 2130968842, 2130968848, 2130968859, 2130968861, 2130968862,
                2130968863, 2130968871, 2130968872, 2130968893, 2130968900, 2130968901, 2130968902, 2130968903,
                2130968904, 2130969223, 2130969256, 2130969611, 2130969612, 2130970020};
        public static final int[] onMediaButtonEvent = {2130970014, 2130970015, 2130970017, 2130970018};
        public static final int[] onCustomAction = {2130968746, 2130968747, 2130968893, 2130969603, 2130969604};
        public static final int[] viewModelsdefault = {16843033, 2130970001, 2130970147, 2130970148};
        public static final int[] ActivityViewModelLazyKt = {16843074, 2130970142, 2130970143, 2130970144};
        public static final int[] ActivityViewModelLazyKtviewModelsfactoryPromise1 = {16842804, 16843117, 16843118,
                16843119, 16843120, 16843666, 16843667};
        public static final int[] ActivityViewModelLazyKtviewModels3 = {16842804, 2130968654, 2130968655, 2130968656,
                2130968657, 2130968658, 2130969202, 2130969203, 2130969204, 2130969205, 2130969207, 2130969208,
                2130969209, 2130969210, 2130969226, 2130969288, 2130969314, 2130969323, 2130969516, 2130969614,
                2130970079, 2130970113};
        public static final int[] ActivityViewModelLazyKtviewModelsfactoryPromise2 = {16842839, 16842926, 2130968579,
                2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587,
                2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596,
                2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604,
                2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616,
                2130968621, 2130968622, 2130968623, 2130968624, 2130968652, 2130968700, 2130968731, 2130968732,
                2130968733, 2130968734, 2130968735, 2130968741, 2130968742, 2130968987, 2130968996, 2130969047,
                2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969060, 2130969061,
                2130969068, 2130969112, 2130969177, 2130969182, 2130969184, 2130969192, 2130969194, 2130969213,
                2130969214, 2130969219, 2130969220, 2130969222, 2130969410, 2130969429, 2130969618, 2130969619,
                2130969620, 2130969621, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629,
                2130969630, 2130969631, 2130969632, 2130969777, 2130969778, 2130969779, 2130969833, 2130969835,
                2130969863, 2130969865, 2130969866, 2130969867, 2130969919, 2130969924, 2130969929, 2130969930,
                2130969979, 2130969980, 2130970043, 2130970090, 2130970092, 2130970093, 2130970094, 2130970096,
                2130970097, 2130970098, 2130970099, 2130970107, 2130970108, 2130970161, 2130970162, 2130970163,
                2130970164, 2130970205, 2130970221, 2130970222, 2130970223, 2130970224, 2130970225, 2130970226,
                2130970227, 2130970228, 2130970229, 2130970230};
        public static final int[] ActivityViewModelLazyKtviewModels2 = {2130968665, 2130968675, 2130968677, 2130969413,
                2130969667, 2130969741, 2130970203};
        public static final int[] ActivityViewModelLazyKtviewModels4 = {16843065, 2130969394, 2130969444, 2130969699,
                2130969943, 2130969945, 2130970172, 2130970175, 2130970177};
        public static final int[] addMenuProvider = {2130968673, 2130969223, 2130969270, 2130969271, 2130969272,
                2130969273, 2130969274, 2130969397, 2130969771, 2130969773, 2130969774};
        public static final int[] addContentView = {2130968673, 2130969223, 2130969460, 2130969463, 2130969465,
                2130969466, 2130969469, 2130969481, 2130969482, 2130969483, 2130969515, 2130969690};
        public static final int[] getSavedStateRegistry = {16843840, 2130968673, 2130968687, 2130968688, 2130968689,
                2130968690, 2130968691, 2130968693, 2130968694, 2130968695, 2130969329, 2130969936, 2130969939};
        public static final int[] onNewIntent = {2130968629};
        public static final int[] onPictureInPictureModeChanged = {16843071, 16843072, 2130968912, 2130968913,
                2130968914, 2130968917, 2130968918, 2130968920, 2130969103, 2130969104, 2130969106, 2130969107,
                2130969109};
        public static final int[] onPanelClosed = {16842804, 16842901, 16842904, 16842923, 16842964, 16843039,
                16843087, 16843237, 2130968772, 2130968805, 2130968871, 2130968872, 2130968893, 2130968990,
                2130968991, 2130968994, 2130968995, 2130968997, 2130968998, 2130968999, 2130969001, 2130969002,
                2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969012, 2130969013, 2130969014,
                2130969016, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037,
                2130969237, 2130969395, 2130969416, 2130969421, 2130969887, 2130969936, 2130969939, 2130969947,
                2130970109, 2130970119};
        public static final int[] onMultiWindowModeChanged = {2130968989, 2130969008, 2130969009, 2130969010,
                2130969933, 2130969966, 2130969968};
        public static final int[] onContextAvailable = {2130969445, 2130969447, 2130969448};
        public static final int[] attrPair = {2130969027, 2130969030};
        public static final int[] ActivityResultCallerKtExternalSyntheticLambda1 = {2130969028, 2130969659,
                2130969934};
        public static final int[] getCallerContract = {2130968772, 2130968783, 2130968784, 2130968785, 2130968786,
                2130968810, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968841,
                2130968842, 2130968848, 2130968859, 2130968861, 2130968862, 2130968863, 2130968871, 2130968872,
                2130968893, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130969043, 2130969044,
                2130969110, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264,
                2130969670, 2130969904, 2130969906, 2130970021, 2130970149, 2130970150, 2130970160};
        public static final int[] getResultContract = {2130969526, 2130969527};
        public static final int[] onKeyUp = {16843173, 16843551, 16844359, 2130968630, 2130969512};
        public static final int[] initDelegate = {16843015, 2130968736, 2130968743, 2130968744};
        public static final int[] onDrawerOpened = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
                16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
                16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
                16843840, 2130968633, 2130968634, 2130968681, 2130968682, 2130968683, 2130968981, 2130969091,
                2130969092, 2130969201, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295,
                2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969304,
                2130969305, 2130969306, 2130969307, 2130969308, 2130969383, 2130969531, 2130969532, 2130969533,
                2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540, 2130969541,
                2130969542, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549,
                2130969550, 2130969551, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557,
                2130969558, 2130969559, 2130969560, 2130969561, 2130969562, 2130969563, 2130969564, 2130969565,
                2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573,
                2130969574, 2130969575, 2130969576, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582,
                2130969583, 2130969584, 2130969585, 2130969586, 2130969591, 2130969607, 2130969720, 2130969721,
                2130969785, 2130969795, 2130969827, 2130969857, 2130969858, 2130969859, 2130970180, 2130970182,
                2130970184, 2130970210};
        public static final int[] onKeyDown = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
                16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071,
                16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968681,
                2130968682, 2130968683, 2130968981, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024,
                2130969088, 2130969091, 2130969092, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
                2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302,
                2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969383, 2130969519, 2130969531,
                2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539,
                2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547,
                2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554, 2130969555,
                2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562, 2130969563,
                2130969564, 2130969565, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571,
                2130969572, 2130969573, 2130969574, 2130969575, 2130969576, 2130969578, 2130969579, 2130969580,
                2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969591, 2130969599,
                2130969607};
        public static final int[] setHasDecor = {2130969095, 2130969799};
        public static final int[] dispatchKeyEvent = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
                16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551,
                16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
                16843702, 16843770, 16843840, 2130968633, 2130968634, 2130968681, 2130968682, 2130968683, 2130968981,
                2130969087, 2130969091, 2130969092, 2130969169, 2130969201, 2130969290, 2130969291, 2130969292,
                2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300,
                2130969301, 2130969302, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969383,
                2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538,
                2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969546,
                2130969547, 2130969548, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554, 2130969555,
                2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562, 2130969563,
                2130969564, 2130969565, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571,
                2130969573, 2130969574, 2130969575, 2130969576, 2130969578, 2130969579, 2130969580, 2130969581,
                2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969591, 2130969607, 2130969720,
                2130969721, 2130969785, 2130969795, 2130969827, 2130969859, 2130970182, 2130970184};
        public static final int[] performMenuItemShortcut = {2130968772, 2130968783, 2130968784, 2130968785,
                2130968786, 2130968810, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822,
                2130968841, 2130968842, 2130968848, 2130968859, 2130968861, 2130968862, 2130968863, 2130968871,
                2130968872, 2130968893, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130969489,
                2130970019};
        public static final int[] closeOptionsMenu = {16842931, 2130968746, 2130968747, 2130968893, 2130969522,
                2130969523, 2130969525, 2130969577, 2130969589, 2130969590};
        public static final int[] findViewById = {2130968647, 2130969135, 2130969136, 2130969137, 2130969138,
                2130969139, 2130969140, 2130969142, 2130969143, 2130969144, 2130969695};
        public static final int[] attachBaseContext = {2130968643, 2130968645, 2130968678, 2130969046, 2130969206,
                2130969328, 2130969978, 2130970126};
        public static final int[] getSupportActionBar = {2130969042, 2130969223, 2130969265, 2130969395, 2130969947,
                2130969962};
        public static final int[] getMenuInflater = {2130968685, 2130968686};
        public static final int[] getResources = {16842766, 16842964, 2130968673, 2130968674, 2130968699, 2130968772,
                2130968843, 2130968871, 2130968872, 2130968893, 2130969223, 2130969237, 2130969275, 2130969276,
                2130969395, 2130969414, 2130969669, 2130969852, 2130969887, 2130969936, 2130969939, 2130969947,
                2130970194};
        public static final int[] getDelegate = {2130968685};
        public static final int[] getDrawerToggleDelegate = {2130968772, 2130968783, 2130968784, 2130968785,
                2130968786, 2130968810, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822,
                2130968841, 2130968842, 2130968848, 2130968859, 2130968861, 2130968862, 2130968863, 2130968871,
                2130968872, 2130968893, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130969477,
                2130969615};
        public static final int[] invalidateOptionsMenu = {2130969315, 2130969316, 2130969317, 2130969318, 2130969319,
                2130969320, 2130969321};
        public static final int[] getSupportParentActivityIntent = {16844082, 16844083, 16844095, 16844143, 16844144,
                2130969313, 2130969322, 2130969323, 2130969324, 2130970189};
        public static final int[] onCreateSupportNavigateUpTaskStack = {16843017, 16843264, 2130969325};
        public static final int[] onNightModeChanged = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
                16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] onPostCreate = {16843173, 16844052};
        public static final int[] onStart = {2130968632, 2130968696, 2130968718, 2130969111, 2130969132, 2130969438,
                2130969439, 2130969440, 2130969441, 2130969766, 2130969889, 2130969890, 2130969901, 2130970212};
        public static final int[] onPrepareSupportNavigateUpTaskStack = {2130969771, 2130969773, 2130969774};
        public static final int[] onSupportActionModeStarted = {16843551, 16843552, 16843553, 16843554, 16843555,
                16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969134, 2130969327,
                2130969720, 2130969722, 2130970180, 2130970182, 2130970184};
        public static final int[] onStop = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130969134, 2130969327, 2130969720, 2130969722, 2130970182, 2130970184,
                2130970215, 2130970216, 2130970217, 2130970218, 2130970219};
        public static final int[] onSupportActionModeFinished = {2130969134, 2130969201, 2130969327, 2130969487,
                2130969722, 2130969785, 2130969788, 2130969789, 2130969790, 2130969791, 2130969969, 2130970182};
        public static final int[] openOptionsMenu = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
                16843559, 16843560, 16843770, 16843840, 2130969134, 2130969327, 2130969720, 2130969722, 2130970182,
                2130970184, 2130970214, 2130970215, 2130970216, 2130970217, 2130970218};
        public static final int[] onWindowStartingSupportActionMode = {2130969327, 2130969722, 2130969723, 2130969724,
                2130969745, 2130969747, 2130969748, 2130970186, 2130970187, 2130970188, 2130970207, 2130970208,
                2130970209};
        public static final int[] onSupportContentChanged = {16842948, 16842996, 16842997, 16842999, 16843000,
                16843001, 16843002, 16843701, 16843702, 2130968681, 2130968682, 2130968683, 2130968981, 2130969091,
                2130969092, 2130969383, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536,
                2130969537, 2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544,
                2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552,
                2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560,
                2130969561, 2130969562, 2130969563, 2130969564, 2130969566, 2130969567, 2130969568, 2130969569,
                2130969570, 2130969571, 2130969572, 2130969573, 2130969574, 2130969575, 2130969576, 2130969578,
                2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586,
                2130969591, 2130969607, 2130969668, 2130969672, 2130969698, 2130969702};
        public static final int[] onTitleChanged = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969191,
                2130969193, 2130969673, 2130969946};
        public static final int[] onSupportNavigateUp = {16842931, 16842996, 16842997, 16843137};
        public static final int[] setSupportProgressBarIndeterminate = {2130969442, 2130969446};
        public static final int[] setSupportProgress = {16843436, 16843437};
        public static final int[] setSupportActionBar = {2130968666, 2130968667, 2130968668, 2130968669};
        public static final int[] setSupportProgressBarIndeterminateVisibility = {2130969636, 2130969637, 2130969638,
                2130969639, 2130969640};
        public static final int[] setSupportProgressBarVisibility = {16843296};
        public static final int[] supportNavigateUpTo = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
                2130968673, 2130968674, 2130969120, 2130969223, 2130969415, 2130969417, 2130969418, 2130969419,
                2130969422, 2130969423, 2130969887, 2130969936, 2130969939, 2130970022, 2130970023};
        public static final int[] startSupportActionMode = {2130968988, 2130969933, 2130969968};
        public static final int[] setSplitBackground = {16843277, 2130969149, 2130969150, 2130969151, 2130969152,
                2130969736, 2130969864, 2130970235, 2130970236, 2130970237};
        public static final int[] setCustomView = {16843191, 16843192, 16843193, 16843194, 2130969461, 2130969470,
                2130969471, 2130969478, 2130969479, 2130969483};
        public static final int[] setExpandedActionViewsExclusive = {16843237, 2130968916, 2130968990, 2130968992,
                2130968993, 2130968994, 2130969887, 2130969936, 2130969939, 2130970016, 2130970022, 2130970023};
        public static final int[] setInitialActivityCount = {2130968743, 2130970197};
        public static final int[] setCompoundDrawables = {2130968743, 2130970197};
        public static final int[] setBackgroundDrawable = {2130969936, 2130969939};
        public static final int[] setCustomSelectionActionModeCallback = {16843958, 16844159, 2130969614};
        public static final int[] setSupportBackgroundTintMode = {16842804, 16844159, 2130969614};
        public static final int[] setAutoSizeTextTypeUniformWithConfiguration = {2130969029, 2130969488};
        public static final int[] setAllCaps = {2130969730};
        public static final int[] setAutoSizeTextTypeWithDefaults = {16842766, 16842960, 16843156, 16843230, 16843231,
                16843232};
        public static final int[] setTextSize = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
                16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614,
                2130968631, 2130969096, 2130969422, 2130969423, 2130969744, 2130969944, 2130970166};
        public static final int[] setFilters = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
                2130969851, 2130970024};
        public static final int[] setSupportAllCaps = {2130969703, 2130969704, 2130969705, 2130969706, 2130969707,
                2130969708};
        public static final int[] setButtonDrawable = {2130968633, 2130968634, 2130969201, 2130969719, 2130969721,
                2130969785, 2130969857, 2130969858, 2130969859, 2130970182};
        public static final int[] setSupportCheckMarkTintList = {2130969746, 2130969749};
        public static final int[] setSupportCheckMarkTintMode = {2130968638, 2130969133, 2130969519, 2130969709,
                2130969720, 2130969948};
        public static final int[] setSupportButtonTintList = {2130969155, 2130969520};
        public static final int[] setSupportButtonTintMode = {2130970076, 2130970077, 2130970078};
        public static final int[] setCheckMarkDrawable = {16842964, 16842973, 16843039, 2130968893, 2130969223,
                2130969386, 2130969460, 2130969462, 2130969464, 2130969465, 2130969466, 2130969467, 2130969470,
                2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969480, 2130969483,
                2130969690, 2130969936, 2130969939};
        public static final int[] setPopupBackgroundResource = {2130969026, 2130970074};
        public static final int[] setCompoundDrawablesWithIntrinsicBounds = {2130968651, 2130969198, 2130969199,
                2130969200, 2130969613, 2130969664, 2130969671, 2130969725, 2130969734, 2130969751, 2130969888,
                2130969983, 2130969984, 2130969985, 2130969986, 2130969987, 2130970167, 2130970168, 2130970169};
        public static final int[] setFirstBaselineToTopHeight = {16843126, 16843465, 2130969765};
        public static final int[] setCompoundDrawablesRelativeWithIntrinsicBounds = {2130970013};
        public static final int[] setTextFuture = {16842972, 16843551, 2130969565, 2130969720, 2130970210};
        public static final int[] setPrecomputedText = {2130969659};
        public static final int[] setLineHeight = {2130969700, 2130970201};
        public static final int[] setTextMetricsParamsCompat = {2130969770, 2130969776};
        public static final int[] setAttachListener = {16842948, 16842987, 16842993, 16843049, 16843050, 2130968748,
                2130968756, 2130968757, 2130968783, 2130968784, 2130968785, 2130968786, 2130968799, 2130968800,
                2130968801, 2130968810, 2130968841, 2130968842, 2130968848, 2130968849, 2130968871, 2130968872,
                2130968893, 2130968897, 2130968898, 2130969217, 2130969218, 2130969277, 2130969278, 2130969279,
                2130969280, 2130969281, 2130969521, 2130969885, 2130969977, 2130970002};
        public static final int[] setSelector = {2130969453};
        public static final int[] setDecorPadding = {2130968692};
        public static final int[] setBaselineAlignedChildIndex = {16842970, 16843039, 16843296, 16843364, 2130969031,
                2130969086, 2130969157, 2130969330, 2130969424, 2130969518, 2130969860, 2130969861, 2130969912,
                2130969913, 2130970025, 2130970033, 2130970211};
        public static final int[] setBaselineAligned = {2130969115, 2130969116, 2130969117, 2130969118, 2130969119,
                2130969121, 2130969122, 2130969123, 2130969124, 2130969125};
        public static final int[] setVerticalGravity = {2130969103, 2130969104, 2130969105, 2130969106, 2130969107,
                2130969108, 2130969109, 2130969936, 2130969939, 2130970022, 2130970023};
        public static final int[] setOnQueryTextFocusChangeListener = {16842766, 16842788, 16843078, 16843486,
                16843487, 2130969384, 2130969385, 2130969513, 2130969514, 2130970127, 2130970128, 2130970129,
                2130970130, 2130970131, 2130970139, 2130970140, 2130970141, 2130970145, 2130970172, 2130970173,
                2130970174, 2130970176};
        public static final int[] setOnQueryTextListener = {2130969974, 2130969975, 2130969976};
        public static final int[] setOnCloseListener = {16843039, 2130968613, 2130968635, 2130968670, 2130968673,
                2130968674, 2130969223, 2130969665};
        public static final int[] setSubmitButtonEnabled = {16842930, 16843126, 16843131, 16843362, 2130969834};
        public static final int[] setSearchableInfo = {16842960, 2130969093};
        public static final int[] setSwitchPadding = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static final int[] setSwitchMinWidth = {16843161};
        public static final int[] setSplitTrack = {2130969163};
        public static final int[] setSwitchTypeface = {16843044, 16843045, 16843074, 2130969950, 2130969982,
                2130970039, 2130970040, 2130970044, 2130970132, 2130970133, 2130970134, 2130970171, 2130970178,
                2130970179};
        public static final int[] setSwitchTextAppearance = {2130970197};
        public static final int[] setTextOn = {16842754, 16842994, 16843087};
        public static final int[] setTextOff = {2130970047, 2130970048, 2130970049, 2130970050, 2130970051,
                2130970052, 2130970053, 2130970054, 2130970055, 2130970056, 2130970057, 2130970058, 2130970059,
                2130970060, 2130970061, 2130970062, 2130970063, 2130970064, 2130970065, 2130970066, 2130970067,
                2130970068, 2130970069, 2130970071, 2130970072, 2130970073};
        public static final int[] setTitleMarginEnd = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
                16843105, 16843106, 16843107, 16843108, 16843660, 16843692, 16844165, 2130968795, 2130968796,
                2130969314, 2130969323, 2130970079, 2130970113};
        public static final int[] setMinimumHeight = {2130970111};
        public static final int[] setMinimumWidth = {16842766, 16842906, 16843088, 2130968707, 2130968708, 2130968709,
                2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717,
                2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969229, 2130969230,
                2130969231, 2130969232, 2130969233, 2130969234, 2130969246, 2130969247, 2130969248, 2130969249,
                2130969250, 2130969252, 2130969253, 2130969257, 2130969390, 2130969391, 2130969392, 2130969393,
                2130969406, 2130969407, 2130969408, 2130969409, 2130969780, 2130969781, 2130969782, 2130969783,
                2130969784, 2130969796, 2130969797, 2130969798, 2130969848, 2130969849, 2130969850, 2130969936,
                2130969939, 2130970008, 2130970009, 2130970010, 2130970011, 2130970012, 2130970030, 2130970031,
                2130970032};
        public static final int[] userObjectToString = {16842804, 2130969235, 2130969236};
        public static final int[] interruptTask = {16842927, 16842964, 16843072, 16843087, 2130968737, 2130968772,
                2130968783, 2130968784, 2130968785, 2130968786, 2130968805, 2130968810, 2130968841, 2130968842,
                2130968848, 2130968871, 2130968872, 2130968893, 2130969040, 2130969041, 2130969097, 2130969098,
                2130969099, 2130969100, 2130969101, 2130969102, 2130969633, 2130969634, 2130969666, 2130969690,
                2130969728, 2130969729, 2130969834, 2130970026, 2130970027, 2130970028, 2130970149, 2130970151,
                2130970152, 2130970153, 2130970154, 2130970155, 2130970156, 2130970157, 2130970158};
        public static final int[] maybePropagateCancellationTo = {16842804, 16842965, 16842998, 16843071, 16843072,
                16843087, 2130968673};
        public static final int[] setException = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
                16843558, 16843559, 16843560, 16843770, 16843840, 2130970180};
        public static final int[] wasInterrupted = {16842960, 2130968659, 2130969089, 2130969090, 2130969216,
                2130969520, 2130969718, 2130969785, 2130970003, 2130970181, 2130970183};
        public static final int[] pendingToString = {2130969093, 2130969873, 2130969874, 2130969875, 2130969876};
        public static final int[] toString = {16842752, 16842964, 16842970, 2130968748, 2130968756, 2130968757,
                2130968772, 2130968783, 2130968784, 2130968785, 2130968786, 2130968810, 2130968841, 2130968842,
                2130968848, 2130968859, 2130968861, 2130968862, 2130968863, 2130968871, 2130968872, 2130968893,
                2130968897, 2130968898, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130969772,
                2130969775, 2130970124};
        public static final int[] setFuture = {16842964, 2130968673, 2130968674};
        public static final int[] AbstractResolvableFutureAtomicHelper = {16842948};
        public static final int[] AbstractResolvableFuture1 = {16842960, 16842994, 16842995};
    }
}
