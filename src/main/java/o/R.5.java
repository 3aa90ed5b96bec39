package o;

// Generated resource identifiers and styleable attribute tables.
public final class R {

    public static final class ArtificialStackFrames {
        public static final int ArtificialStackFrames = 2131428808;
        public static final int CoroutineDebuggingKt = 2131428235;
        public static final int title = 2131428732;

        private ArtificialStackFrames() {
        }
    }

    public static final class coroutineBoundary {
        public static final int AbstractResolvableFuture = 51;
        public static final int AbstractResolvableFutureCancellation = 1;
        public static final int AbstractResolvableFutureFailure = 4;
        public static final int AbstractResolvableFutureFailure1 = 3;
        public static final int AbstractResolvableFutureListener = 0;
        public static final int AbstractResolvableFutureSetFuture = 5;
        public static final int AbstractResolvableFutureSynchronizedHelper = 4;
        public static final int AbstractResolvableFutureWaiter = 3;
        public static final int ActivityResultCallerKt = 17;
        public static final int ActivityResultCallerKtExternalSyntheticLambda0 = 32;
        public static final int ActivityResultCallerKtExternalSyntheticLambda1 = 56;
        public static final int ActivityResultCallerLauncher = 34;
        public static final int ActivityResultCallerLauncherresultContract2 = 58;
        public static final int ActivityResultCallerLauncherresultContract21 = 67;
        public static final int ActivityResultKt = 69;
        public static final int ActivityResultLauncherKt = 72;
        public static final int ActivityViewModelLazyKtviewModels1 = 15;
        public static final int ActivityViewModelLazyKtviewModels2 = 25;
        public static final int ActivityViewModelLazyKtviewModels3 = 27;
        public static final int ActivityViewModelLazyKtviewModels4 = 0;
        public static final int ActivityViewModelLazyKtviewModelsfactoryPromise1 = 26;
        public static final int ActivityViewModelLazyKtviewModelsfactoryPromise2 = 34;
        public static final int Api19Impl = 57;
        public static final int Api26Impl = 36;
        public static final int ArrayLinkedVariables = 12;
        public static final int ArrayMapKt = 8;
        public static final int ArrayRowArrayRowVariables = 7;
        public static final int ArraySetKt = 9;
        public static final int Cache = 6;
        public static final int CallbackToFutureAdapter = 8;
        public static final int CallbackToFutureAdapterCompleter = 7;
        public static final int CallbackToFutureAdapterFutureGarbageCollectedException = 1;
        public static final int CallbackToFutureAdapterResolver = 3;
        public static final int CallbackToFutureAdapterSafeFuture = 2;
        public static final int CallbackToFutureAdapterSafeFuture1 = 5;
        public static final int ContextAwareKtwithContextAvailable21 = 16;
        public static final int ContextAwareKtwithContextAvailable2listener1 = 2;
        public static final int DirectExecutor = 7;
        public static final int FullyDrawnReporterKtreportWhenComplete1 = 112;
        public static final int IntentSenderRequestCompanionCREATOR1 = 76;
        public static final int LinearSystem = 10;
        public static final int LongSparseArrayKt = 4;
        public static final int LongSparseArrayKtkeyIterator1 = 25;
        public static final int LongSparseArrayKtvalueIterator1 = 31;
        public static final int LruCacheKt = 29;
        public static final int LruCacheKtlruCache1 = 38;
        public static final int LruCacheKtlruCache2 = 40;
        public static final int LruCacheKtlruCache3 = 41;
        public static final int LruCacheKtlruCache4 = 34;
        public static final int Nullable = 75;
        public static final int OnBackPressedDispatcherKtaddCallbackcallback1 = 0;
        public static final int PipHintTrackerKttrackPipAnimationHintView2 = 26;
        public static final int PipHintTrackerKttrackPipAnimationHintViewflow11 = 0;
        public static final int PipHintTrackerKttrackPipAnimationHintViewflow1ExternalSyntheticLambda0 = 8;
        public static final int PipHintTrackerKttrackPipAnimationHintViewflow1ExternalSyntheticLambda1 = 23;
        public static final int PipHintTrackerKttrackPipAnimationHintViewflow1attachStateChangeListener1 = 6;
        public static final int ResolvableFuture = 9;
        public static final int SparseArrayKt = 48;
        public static final int SparseArrayKtkeyIterator1 = 50;
        public static final int SparseArrayKtvalueIterator1 = 47;
        public static final int Toolbar = 8;
        public static final int ViewTreeFullyDrawnReporterOwnerfindViewTreeFullyDrawnReporterOwner1 = 19;
        public static final int ViewTreeFullyDrawnReporterOwnerfindViewTreeFullyDrawnReporterOwner2 = 14;
        public static final int ViewTreeOnBackPressedDispatcherOwnerfindViewTreeOnBackPressedDispatcherOwner1 = 18;
        public static final int ViewTreeOnBackPressedDispatcherOwnerfindViewTreeOnBackPressedDispatcherOwner2 = 25;
        public static final int access001 = 35;
        public static final int accesstrackPipAnimationHintViewpositionInWindow = 113;
        public static final int acquireSolverVariable = 9;
        public static final int add = 14;
        public static final int addCenterPoint = 3;
        public static final int addCentering = 4;
        public static final int addConstraint = 0;
        public static final int addContentView = 58;
        public static final int addDoneString = 54;
        public static final int addEquality = 6;
        public static final int addError = 1;
        public static final int addGreaterBarrier = 5;
        public static final int addGreaterThan = 11;
        public static final int addListener = 71;
        public static final int addLowerBarrier = 9;
        public static final int addLowerThan = 7;
        public static final int addMenuProvider = 59;
        public static final int addOnConfigurationChangedListener = 60;
        public static final int addOnContextAvailableListener = 65;
        public static final int addOnMultiWindowModeChangedListener = 64;
        public static final int addOnNewIntentListener = 63;
        public static final int addOnPictureInPictureModeChangedListener = 66;
        public static final int addOnTrimMemoryListener = 67;
        public static final int addRatio = 10;
        public static final int addRow = 8;
        public static final int addSingleError = 0;
        public static final int addSynonym = 8;
        public static final int afterDone = 69;
        public static final int arrayMapOf = 1;
        public static final int arraySetOf = 0;
        public static final int attachBaseContext = 88;
        public static final int attachCompleter = 4;
        public static final int cancel = 68;
        public static final int cancelWithoutNotifyingCompleter = 6;
        public static final int cancellationExceptionWithCause = 52;
        public static final int casListeners = 0;
        public static final int casValue = 0;
        public static final int casWaiters = 1;
        public static final int checkNotNull = 56;
        public static final int chooseSubject = 0;
        public static final int clear = 43;
        public static final int clearListeners = 53;
        public static final int closeOptionsMenu = 91;
        public static final int complete = 55;
        public static final int component1 = 65;
        public static final int component2 = 70;
        public static final int computeValues = 0;
        public static final int contains = 10;
        public static final int create = 24;
        public static final int createErrorVariable = 13;
        public static final int createExtraVariable = 0;
        public static final int createFromParcel = 77;
        public static final int createFullyDrawnExecutor = 62;
        public static final int createIntent = 68;
        public static final int createObjectVariable = 12;
        public static final int createRow = 14;
        public static final int createRowDefinition = 10;
        public static final int createRowEquals = 5;
        public static final int createRowGreaterThan = 4;
        public static final int createRowLowerThan = 8;
        public static final int createRowWithAngle = 7;
        public static final int createVariable = 1;
        public static final int dismiss = 0;
        public static final int dispatchKeyEvent = 87;
        public static final int display = 13;
        public static final int displayRows = 2;
        public static final int displaySolverVariables = 4;
        public static final int divideByAmount = 15;
        public static final int drawableStateChanged = 114;
        public static final int emit = 13;
        public static final int enforceBFS = 3;
        public static final int ensurePositiveConstant = 6;
        public static final int ensureViewModelStore = 70;
        public static final int entryRemoved = 39;
        public static final int execute = 8;
        public static final int executeListener = 65;
        public static final int fillInStackTrace = 0;
        public static final int finalize = 1;
        public static final int findViewById = 90;
        public static final int fireCancellationListeners = 0;
        public static final int forEach = 13;
        public static final int getActivityResultRegistry = 69;
        public static final int getCallerContract = 55;
        public static final int getCallerInput = 33;
        public static final int getContract = 54;
        public static final int getCurrentSize = 16;
        public static final int getDefaultViewModelCreationExtras = 72;
        public static final int getDefaultViewModelProviderFactory = 71;
        public static final int getDelegate = 96;
        public static final int getDoneValue = 62;
        public static final int getDrawerToggleDelegate = 95;
        public static final int getFullyDrawnReporter = 68;
        public static final int getFuture = 9;
        public static final int getFutureValue = 60;
        public static final int getIndex = 26;
        public static final int getKey = 9;
        public static final int getLastCustomNonConfigurationInstance = 77;
        public static final int getLauncher = 64;
        public static final int getLifecycle = 76;
        public static final int getMenuInflater = 92;
        public static final int getNextIndice = 17;
        public static final int getOnBackPressedDispatcher = 74;
        public static final int getOrDefault = 12;
        public static final int getOrElse = 11;
        public static final int getPivotCandidate = 18;
        public static final int getResources = 94;
        public static final int getResultContract = 60;
        public static final int getSavedStateRegistry = 75;
        public static final int getSize = 16;
        public static final int getSupportActionBar = 97;
        public static final int getSupportBackgroundTintList = 119;
        public static final int getSupportBackgroundTintMode = 121;
        public static final int getSupportImageTintMode = 123;
        public static final int getSupportParentActivityIntent = 101;
        public static final int getUninterruptibly = 61;
        public static final int getVariable = 1;
        public static final int getViewModelStore = 73;
        public static final int hasAtLeastOnePositiveVariable = 0;
        public static final int hasKeyVariable = 3;
        public static final int hasNext = 28;
        public static final int hasOverlappingRendering = 120;
        public static final int hasVariable = 2;
        public static final int indexOf = 3;
        public static final int initDelegate = 83;
        public static final int initFromRow = 1;
        public static final int initViewTreeOwners = 61;
        public static final int invalidateMenu = 79;
        public static final int invalidateOptionsMenu = 103;
        public static final int invert = 4;
        public static final int invoke = 17;
        public static final int invokeSuspend = 111;
        public static final int invokeSuspendlambda0 = 5;
        public static final int invokeSuspendlambda1 = 7;
        public static final int isAttachedToWindow = 56;
        public static final int isEmpty = 0;
        public static final int isNotEmpty = 15;
        public static final int keyIterator = 17;
        public static final int lambdanew0androidxactivityComponentActivity = 80;
        public static final int lambdanew1androidxactivityComponentActivity = 78;
        public static final int lambdanew2androidxactivityComponentActivity = 82;
        public static final int launch = 59;
        public static final int launchUnit = 73;
        public static final int launchUnitdefault = 74;
        public static final int launchdefault = 71;
        public static final int lruCache = 30;
        public static final int lruCachedefault = 32;
        public static final int m = 1;
        public static final int newArray = 79;
        public static final int next = 33;
        public static final int nextInt = 49;
        public static final int nextLong = 24;
        public static final int onActivityResult = 81;
        public static final int onAttachedToWindow = 10;
        public static final int onBackPressed = 85;
        public static final int onConfigurationChanged = 84;
        public static final int onContentChanged = 102;
        public static final int onContextAvailable = 15;
        public static final int onCreate = 83;
        public static final int onCreatePanelMenu = 87;
        public static final int onCreateSupportNavigateUpTaskStack = 98;
        public static final int onCustomTabsServiceConnected = 6;
        public static final int onDestroy = 100;
        public static final int onDetachedFromWindow = 11;
        public static final int onDraw = 122;
        public static final int onDrawerClosed = 78;
        public static final int onDrawerOpened = 85;
        public static final int onKeyDown = 80;
        public static final int onKeyUp = 81;
        public static final int onLayoutChange = 3;
        public static final int onLocalesChanged = 105;
        public static final int onMeasure = 7;
        public static final int onMenuItemSelected = 86;
        public static final int onMultiWindowModeChanged = 92;
        public static final int onNewIntent = 90;
        public static final int onNightModeChanged = 104;
        public static final int onPanelClosed = 91;
        public static final int onPictureInPictureModeChanged = 89;
        public static final int onPostCreate = 107;
        public static final int onPostResume = 106;
        public static final int onPreparePanel = 88;
        public static final int onPrepareSupportNavigateUpTaskStack = 15;
        public static final int onRequestPermissionsResult = 97;
        public static final int onRetainCustomNonConfigurationInstance = 93;
        public static final int onRetainNonConfigurationInstance = 95;
        public static final int onSaveInstanceState = 94;
        public static final int onScrollChanged = 20;
        public static final int onStart = 22;
        public static final int onStop = 24;
        public static final int onSupportActionModeFinished = 28;
        public static final int onSupportActionModeStarted = 23;
        public static final int onSupportContentChanged = 16;
        public static final int onSupportNavigateUp = 20;
        public static final int onTitleChanged = 17;
        public static final int onTrimMemory = 96;
        public static final int onViewAttachedToWindow = 22;
        public static final int onViewDetachedFromWindow = 21;
        public static final int onWindowStartingSupportActionMode = 21;
        public static final int openOptionsMenu = 18;
        public static final int optimize = 1;
        public static final int parseResult = 66;
        public static final int peekAvailableContext = 99;
        public static final int performMenuItemShortcut = 89;
        public static final int pickPivot = 1;
        public static final int plus = 22;
        public static final int put = 42;
        public static final int putNext = 5;
        public static final int putThread = 2;
        public static final int lambdaAttrIndexOne = 1;
        public static final int lambdaAttrIndexTwentyEight = 28;
        public static final int lambdaAttrIndexTwentyNine = 29;
        public static final int lambdaAttrIndexFour = 4;
        public static final int registerForActivityResult = 101;
        public static final int registerForActivityResultlambda0 = 30;
        public static final int registerForActivityResultlambda1 = 31;
        public static final int releaseRows = 2;
        public static final int releaseWaiters = 64;
        public static final int remove = 23;
        public static final int removeAll = 5;
        public static final int removeAt = 44;
        public static final int removeMenuProvider = 102;
        public static final int removeOnConfigurationChangedListener = 100;
        public static final int removeOnContextAvailableListener = 98;
        public static final int removeOnMultiWindowModeChangedListener = 107;
        public static final int removeOnNewIntentListener = 103;
        public static final int removeOnPictureInPictureModeChangedListener = 104;
        public static final int removeOnTrimMemoryListener = 106;
        public static final int removeWaiter = 67;
        public static final int reportFullyDrawn = 105;
        public static final int reset = 2;
        public static final int retainAll = 6;
        public static final int run = 1;
        public static final int set = 19;
        public static final int setActionBarHideOffset = 33;
        public static final int setActionBarVisibilityCallback = 58;
        public static final int setActivityChooserModel = 73;
        public static final int setAdapter = 0;
        public static final int setAllCaps = 94;
        public static final int setAllowCollapse = 12;
        public static final int setAllowStacking = 11;
        public static final int setAppSearchData = 9;
        public static final int setAttachListener = 0;
        public static final int setAutoSizeTextTypeUniformWithConfiguration = 92;
        public static final int setAutoSizeTextTypeUniformWithPresetSizes = 95;
        public static final int setAutoSizeTextTypeWithDefaults = 101;
        public static final int setBackInvokedCallbackEnabled = 5;
        public static final int setBackgroundDrawable = 83;
        public static final int setBackgroundResource = 6;
        public static final int setBaselineAligned = 5;
        public static final int setBaselineAlignedChildIndex = 8;
        public static final int setButtonDrawable = 98;
        public static final int setCancelled = 0;
        public static final int setCardBackgroundColor = 7;
        public static final int setCardElevation = 9;
        public static final int setCheckMarkDrawable = 106;
        public static final int setCheckable = 23;
        public static final int setChecked = 18;
        public static final int setCollapseContentDescription = 0;
        public static final int setCollapseIcon = 6;
        public static final int setCollapsible = 9;
        public static final int setCompletedNormally = 6;
        public static final int setCompoundDrawables = 82;
        public static final int setCompoundDrawablesRelative = 86;
        public static final int setCompoundDrawablesRelativeWithIntrinsicBounds = 8;
        public static final int setCompoundDrawablesWithIntrinsicBounds = 9;
        public static final int setContentHeight = 2;
        public static final int setContentInsetEndWithActions = 3;
        public static final int setContentInsetStartWithNavigation = 2;
        public static final int setContentInsetsAbsolute = 1;
        public static final int setContentInsetsRelative = 8;
        public static final int setContentPadding = 8;
        public static final int setContentView = 110;
        public static final int setCustomSelectionActionModeCallback = 85;
        public static final int setCustomView = 55;
        public static final int setDefaultActionButtonContentDescription = 75;
        public static final int setDividerDrawable = 7;
        public static final int setDividerPadding = 9;
        public static final int setDropDownBackgroundResource = 84;
        public static final int setDropDownHorizontalOffset = 4;
        public static final int setDropDownVerticalOffset = 1;
        public static final int setDropDownWidth = 3;
        public static final int setEmojiCompatEnabled = 89;
        public static final int setExpandActivityOverflowButtonContentDescription = 78;
        public static final int setExpandActivityOverflowButtonDrawable = 81;
        public static final int setExpandedActionViewsExclusive = 71;
        public static final int setExpandedFormat = 14;
        public static final int setFilters = 100;
        public static final int setFirstBaselineToTopHeight = 6;
        public static final int setForceShowIcon = 17;
        public static final int setGravity = 1;
        public static final int setGroupDividerEnabled = 15;
        public static final int setHasDecor = 82;
        public static final int setHasNonEmbeddedTabs = 57;
        public static final int setHideOnContentScrollEnabled = 61;
        public static final int setHorizontalGravity = 4;
        public static final int setHoverListener = 14;
        public static final int setIcon = 21;
        public static final int setIconifiedByDefault = 18;
        public static final int setImageBitmap = 109;
        public static final int setImageDrawable = 111;
        public static final int setImageLevel = 108;
        public static final int setImageResource = 113;
        public static final int setImageURI = 117;
        public static final int setImeOptions = 5;
        public static final int setIndex = 27;
        public static final int setInflatedId = 2;
        public static final int setInitialActivityCount = 80;
        public static final int setInputType = 3;
        public static final int setItemInvoker = 19;
        public static final int setKeyListener = 90;
        public static final int setLayoutInflater = 3;
        public static final int setLayoutResource = 4;
        public static final int setLogo = 59;
        public static final int setLogoDescription = 4;
        public static final int setMaxCardElevation = 12;
        public static final int setMaxWidth = 4;
        public static final int setMeasureWithLargestChildEnabled = 3;
        public static final int setMenu = 60;
        public static final int setMenuCallbacks = 69;
        public static final int setMenuPrepared = 62;
        public static final int setMinimumHeight = 10;
        public static final int setMinimumWidth = 11;
        public static final int setNavigationContentDescription = 14;
        public static final int setNavigationIcon = 11;
        public static final int setNavigationOnClickListener = 10;
        public static final int setNext = 2;
        public static final int setOnCloseListener = 6;
        public static final int setOnDismissListener = 79;
        public static final int setOnFitSystemWindowsListener = 6;
        public static final int setOnInflateListener = 5;
        public static final int setOnMenuItemClickListener = 70;
        public static final int setOnQueryTextFocusChangeListener = 1;
        public static final int setOnQueryTextListener = 7;
        public static final int setOnSearchClickListener = 11;
        public static final int setOnSuggestionListener = 10;
        public static final int setOrientation = 2;
        public static final int setOverflowIcon = 67;
        public static final int setOverflowReserved = 74;
        public static final int setOverlayMode = 66;
        public static final int setPadding = 22;
        public static final int setPaddingRelative = 2;
        public static final int setPipParamsSourceRectHint = 55;
        public static final int setPopupBackgroundDrawable = 2;
        public static final int setPopupBackgroundResource = 5;
        public static final int setPopupCallback = 16;
        public static final int setPopupTheme = 72;
        public static final int setPresenter = 76;
        public static final int setPrimaryBackground = 28;
        public static final int setPrompt = 7;
        public static final int setProvider = 77;
        public static final int setQuery = 12;
        public static final int setQueryHint = 2;
        public static final int setQueryRefinementEnabled = 8;
        public static final int setRadius = 3;
        public static final int setSearchableInfo = 13;
        public static final int setSelected = 0;
        public static final int setShortcut = 25;
        public static final int setShowDividers = 10;
        public static final int setShowText = 15;
        public static final int setShowingForActionMode = 65;
        public static final int setSplitBackground = 29;
        public static final int setSplitTrack = 18;
        public static final int setStackedBackground = 32;
        public static final int setSubmitButtonEnabled = 14;
        public static final int setSubtitle = 56;
        public static final int setSubtitleTextAppearance = 12;
        public static final int setSubtitleTextColor = 13;
        public static final int setSuggestionsAdapter = 17;
        public static final int setSupportActionBar = 27;
        public static final int setSupportAllCaps = 97;
        public static final int setSupportBackgroundTintList = 91;
        public static final int setSupportBackgroundTintMode = 87;
        public static final int setSupportButtonTintList = 107;
        public static final int setSupportButtonTintMode = 104;
        public static final int setSupportCheckMarkTintList = 102;
        public static final int setSupportCheckMarkTintMode = 105;
        public static final int setSupportCompoundDrawablesTintList = 88;
        public static final int setSupportCompoundDrawablesTintMode = 93;
        public static final int setSupportImageTintList = 118;
        public static final int setSupportImageTintMode = 116;
        public static final int setSupportProgress = 13;
        public static final int setSupportProgressBarIndeterminate = 1;
        public static final int setSupportProgressBarIndeterminateVisibility = 26;
        public static final int setSupportProgressBarVisibility = 19;
        public static final int setSwitchMinWidth = 19;
        public static final int setSwitchTextAppearance = 20;
        public static final int setTabContainer = 31;
        public static final int setTabSelected = 17;
        public static final int setTextAppearance = 96;
        public static final int setTextClassifier = 112;
        public static final int setTextMetricsParamsCompat = 10;
        public static final int setTextSize = 99;
        public static final int setTheme = 5;
        public static final int setThreshold = 16;
        public static final int setThumbDrawable = 1;
        public static final int setThumbResource = 0;
        public static final int setThumbTextPadding = 2;
        public static final int setThumbTintList = 5;
        public static final int setThumbTintMode = 7;
        public static final int setTitle = 20;
        public static final int setTitleMargin = 20;
        public static final int setTitleMarginEnd = 18;
        public static final int setTitleMarginStart = 15;
        public static final int setTitleMarginTop = 17;
        public static final int setTitleOptional = 35;
        public static final int setTitleTextAppearance = 0;
        public static final int setTitleTextColor = 1;
        public static final int setTrackDrawable = 3;
        public static final int setTrackResource = 4;
        public static final int setTrackTintList = 6;
        public static final int setTrackTintMode = 9;
        public static final int setTransitioning = 54;
        public static final int setUiOptions = 64;
        public static final int setUseCompatPadding = 7;
        public static final int setValueAt = 46;
        public static final int setVerticalGravity = 13;
        public static final int setVisibility = 30;
        public static final int setWeightSum = 15;
        public static final int setWindowCallback = 63;
        public static final int setWindowTitle = 68;
        public static final int sizeOf = 45;
        public static final int startActivityForResult = 109;
        public static final int startIntentSenderForResult = 108;
        public static final int startSupportActionMode = 24;
        public static final int supportInvalidateOptionsMenu = 4;
        public static final int supportNavigateUpTo = 8;
        public static final int supportRequestWindowFeature = 7;
        public static final int supportShouldUpRecreateTask = 3;
        public static final int toReadableString = 11;
        public static final int trackPipAnimationHintView = 114;
        public static final int trackPipAnimationHintViewpositionInWindow = 1;
        public static final int unregister = 57;
        public static final int updateFromFinalVariable = 0;
        public static final int updateFromRow = 4;
        public static final int updateFromSynonymVariable = 3;
        public static final int updateFromSystem = 5;
        public static final int userObjectToString = 66;
        public static final int valueIterator = 18;
        public static final int valueOf = 11;
        public static final int values = 10;
        public static final int viewModels = 14;
        public static final int viewModelsdefault = 16;
        public static final int[] ArtificialStackFrames;
        public static final int[] coroutineBoundary;
        public static final int[] coroutineCreation;
        public static final int[] CoroutineDebuggingKt;
        public static final int[] accessartificialFrame;
        public static final int[] _BOUNDARY;
        public static final int[] artificialFrame;
        public static final int[] _CREATION;
        public static final int[] onMetadataChanged;
        public static final int[] getARTIFICIAL_FRAME_PACKAGE_NAME;
        public static final int[] onPlaybackStateChanged;
        public static final int[] onMediaButtonEvent;
        public static final int[] onCustomAction;
        public static final int[] onSessionEvent;
        public static final int[] onSessionDestroyed;
        public static final int[] onSkipToNext;
        public static final int[] onPlay;
        public static final int[] onPause;
        public static final int[] onSeekTo;
        public static final int[] onSkipToPrevious;
        public static final int[] ActivityViewModelLazyKt;
        public static final int[] PipHintTrackerKt;
        public static final int[] handleOnBackPressed;
        public static final int[] PipHintTrackerKttrackPipAnimationHintViewflow1;
        public static final int[] onMenuOpened;
        public static final int[] getSupportImageTintList;
        public static final int[] setLastBaselineToBottomHeight;
        public static final int[] setTextFuture;
        public static final int[] setLineHeight;
        public static final int[] setPrecomputedText;
        public static final int[] setTypeface;
        public static final int[] setDecorPadding;
        public static final int[] setSelector;
        public static final int[] setIconified;
        public static final int[] setSwitchPadding;
        public static final int[] setSwitchTypeface;
        public static final int[] setTextOn;
        public static final int[] setTextOff;
        public static final int[] onLayout;
        public static final int[] setTitleMarginBottom;
        public static final int[] setPreventCornerOverlap;
        public static final int[] interruptTask;
        public static final int[] get;
        public static final int[] maybePropagateCancellationTo;
        public static final int[] isDone;
        public static final int[] isCancelled;
        public static final int[] setFuture;
        public static final int[] toString;
        public static final int[] setException;
        public static final int[] wasInterrupted;
        public static final int[] pendingToString;
        public static final int[] AbstractResolvableFutureAtomicHelper;
        public static final int[] AbstractResolvableFuture1;
        public static final int[] AbstractResolvableFutureSafeAtomicHelperExternalSyntheticBackportWithForwarding0;
        public static final int[] AbstractResolvableFutureSafeAtomicHelper;
        public static final int[] unpark;
        public static final int[] addCancellationListener;
        public static final int[] getValue;
        public static final int[] getHead;
        public static final int[] getId;
        public static final int[] getVariableValue;
        public static final int[] ArrayRow;
        public static final int[] pickPivotInVariables;
        public static final int[] sizeInBytes;
        public static final int[] use;
        public static final int[] isNew;
        public static final int[] chooseSubjectInVariables;
        public static final int[] createRowCentering;
        public static final int[] createRowDimensionRatio;
        public static final int[] createRowEqualDimension;
        public static final int[] createRowDimensionPercent;
        public static final int[] createRowEqualMatchDimensions;
        public static final int[] pivot;
        public static final int[] GoalRow;
        public static final int[] getDisplaySize;
        public static final int[] getMetrics;
        public static final int[] getDisplayStrength;
        public static final int[] increaseTableSize;
        public static final int[] cleanupRows;

        static {
            ArtificialStackFrames = new int[]{2130968664, 2130968671, 2130968672, 2130969097, 2130969098, 2130969099,
                    2130969100, 2130969101, 2130969102, 2130969141, 2130969189, 2130969191, 2130969223, 2130969389,
                    2130969396, 2130969410, 2130969411, 2130969415, 2130969443, 2130969468, 2130969633, 2130969731,
                    2130969834, 2130969855, 2130969856, 2130970026, 2130970029, 2130970149, 2130970159};
            coroutineBoundary = new int[]{16842931};
            coroutineCreation = new int[]{16843071};
            CoroutineDebuggingKt = new int[0];
            accessartificialFrame = new int[]{2130968664, 2130968671, 2130969038, 2130969389, 2130970029, 2130970159};
            _BOUNDARY = new int[]{2130969255, 2130969451};
            artificialFrame = new int[]{16842994, 2130968738, 2130968739, 2130969622, 2130969623, 2130969726,
                    2130969952, 2130969965};
            _CREATION = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            onMetadataChanged = new int[]{16842960, 16843161};
            getARTIFICIAL_FRAME_PACKAGE_NAME = new int[]{16843161, 16843849, 16843850, 16843851};
            onPlaybackStateChanged = new int[]{16843033, 2130970001, 2130970147, 2130970148};
            onMediaButtonEvent = new int[]{16843074, 2130970142, 2130970143, 2130970144};
            onCustomAction = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
            onSessionEvent = new int[]{16842804, 2130968654, 2130968655, 2130968656, 2130968657, 2130968658, 2130969202,
                    2130969203, 2130969204, 2130969205, 2130969207, 2130969208, 2130969209, 2130969210, 2130969226,
                    2130969288, 2130969314, 2130969323, 2130969516, 2130969614, 2130970079, 2130970113};
            onSessionDestroyed = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582,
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
            onSkipToNext = new int[]{2130968629};
            onPlay = new int[]{2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928,
                    2130968929, 2130968930, 2130968931};
            onPause = new int[]{16843173, 16843551, 16844359, 2130968630, 2130969512};
            onSeekTo = new int[]{16843015, 2130968736, 2130968743, 2130968744};
            onSkipToPrevious = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
                    16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555,
                    16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                    2130968633, 2130968634, 2130968681, 2130968682, 2130968683, 2130968981, 2130969091, 2130969092,
                    2130969201, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296,
                    2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969304, 2130969305,
                    2130969306, 2130969307, 2130969308, 2130969383, 2130969531, 2130969532, 2130969533, 2130969534,
                    2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540, 2130969541, 2130969542,
                    2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550,
                    2130969551, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558,
                    2130969559, 2130969560, 2130969561, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566,
                    2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574,
                    2130969575, 2130969576, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583,
                    2130969584, 2130969585, 2130969586, 2130969591, 2130969607, 2130969720, 2130969721, 2130969785,
                    2130969795, 2130969827, 2130969857, 2130969858, 2130969859, 2130970180, 2130970182, 2130970184,
                    2130970210};
            ActivityViewModelLazyKt = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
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
            PipHintTrackerKt = new int[]{2130969868, 2130969869, 2130969870, 2130969871};
            handleOnBackPressed = new int[]{2130969095, 2130969799};
            PipHintTrackerKttrackPipAnimationHintViewflow1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997,
                    16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552,
                    16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
                    16843770, 16843840, 2130968633, 2130968634, 2130968681, 2130968682, 2130968683, 2130968981,
                    2130969091, 2130969201, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295,
                    2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969304,
                    2130969305, 2130969306, 2130969307, 2130969308, 2130969383, 2130969531, 2130969532, 2130969533,
                    2130969537, 2130969541, 2130969542, 2130969543, 2130969546, 2130969547, 2130969548, 2130969549,
                    2130969550, 2130969551, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557,
                    2130969560, 2130969565, 2130969566, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573,
                    2130969574, 2130969575, 2130969576, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582,
                    2130969583, 2130969584, 2130969585, 2130969586, 2130969591, 2130969607, 2130969720, 2130969721,
                    2130969722, 2130969785, 2130969795, 2130969827, 2130969857, 2130969858, 2130969859, 2130970180,
                    2130970182, 2130970184, 2130970210};
            onMenuOpened = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
                    16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553,
                    16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
                    16843840, 2130968633, 2130968634, 2130968681, 2130968682, 2130968683, 2130968981, 2130969087,
                    2130969091, 2130969092, 2130969169, 2130969201, 2130969290, 2130969291, 2130969292, 2130969293,
                    2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301,
                    2130969302, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969383, 2130969531,
                    2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539,
                    2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547,
                    2130969548, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556,
                    2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562, 2130969563, 2130969564,
                    2130969565, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969573,
                    2130969574, 2130969575, 2130969576, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582,
                    2130969583, 2130969584, 2130969585, 2130969586, 2130969591, 2130969607, 2130969720, 2130969721,
                    2130969785, 2130969795, 2130969827, 2130969859, 2130970182, 2130970184};
            getSupportImageTintList = new int[]{2130968647, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139,
                    2130969140, 2130969142, 2130969143, 2130969144, 2130969695};
            setLastBaselineToBottomHeight = new int[]{2130968643, 2130968645, 2130968678, 2130969046, 2130969206,
                    2130969328, 2130969978, 2130970126};
            setTextFuture = new int[]{2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320,
                    2130969321};
            setLineHeight = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969313, 2130969322,
                    2130969323, 2130969324, 2130970189};
            setPrecomputedText = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
                    16843275, 16844048, 16844049, 16844050, 16844051};
            setTypeface = new int[]{16843173, 16844052};
            setDecorPadding = new int[]{2130968632, 2130968696, 2130968718, 2130969111, 2130969132, 2130969438,
                    2130969439, 2130969440, 2130969441, 2130969766, 2130969889, 2130969890, 2130969901, 2130970212};
            setSelector = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
                    16843559, 16843560, 16843770, 16843840, 2130969134, 2130969327, 2130969720, 2130969722, 2130970180,
                    2130970182, 2130970184};
            setIconified = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                    16843770, 16843840, 2130969134, 2130969327, 2130969720, 2130969722, 2130970182, 2130970184,
                    2130970215, 2130970216, 2130970217, 2130970218, 2130970219};
            setSwitchPadding = new int[0];
            setSwitchTypeface = new int[0];
            setTextOn = new int[0];
            setTextOff = new int[]{2130969134, 2130969201, 2130969327, 2130969487, 2130969722, 2130969785, 2130969788,
                    2130969789, 2130969790, 2130969791, 2130969969, 2130970182};
            onLayout = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                    16843770, 16843840, 2130969134, 2130969327, 2130969720, 2130969722, 2130970182, 2130970184,
                    2130970214, 2130970215, 2130970216, 2130970217, 2130970218};
            setTitleMarginBottom = new int[]{2130969327, 2130969722, 2130969723, 2130969724, 2130969745, 2130969747,
                    2130969748, 2130970186, 2130970187, 2130970188, 2130970207, 2130970208, 2130970209};
            setPreventCornerOverlap = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                    16843701, 16843702, 2130968681, 2130968682, 2130968683, 2130968981, 2130969091, 2130969092,
                    2130969383, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537,
                    2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545,
                    2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553,
                    2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561,
                    2130969562, 2130969563, 2130969564, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570,
                    2130969571, 2130969572, 2130969573, 2130969574, 2130969575, 2130969576, 2130969578, 2130969579,
                    2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969591,
                    2130969607, 2130969668, 2130969672, 2130969698, 2130969702};
            interruptTask = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969191, 2130969193,
                    2130969673, 2130969946};
            get = new int[]{16842931, 16842996, 16842997, 16843137};
            maybePropagateCancellationTo = new int[]{16843436, 16843437};
            isDone = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
            isCancelled = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                    16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968631,
                    2130969096, 2130969422, 2130969423, 2130969744, 2130969944, 2130970166};
            setFuture = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969851,
                    2130970024};
            toString = new int[]{2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969708};
            setException = new int[]{2130968633, 2130968634, 2130969201, 2130969719, 2130969721, 2130969785, 2130969857,
                    2130969858, 2130969859, 2130970182};
            wasInterrupted = new int[]{2130969710, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715,
                    2130969716, 2130969717};
            pendingToString = new int[]{2130969746, 2130969749};
            AbstractResolvableFutureAtomicHelper = new int[]{16842901, 16842902, 16842903, 16842904, 16842927, 16843087,
                    16843108, 16843692, 16844085, 2130968697, 2130968698, 2130969902, 2130970102, 2130970103,
                    2130970104, 2130970105, 2130970106, 2130970114, 2130970115, 2130970116, 2130970117, 2130970120,
                    2130970121, 2130970122, 2130970123};
            AbstractResolvableFuture1 = new int[]{2130968638, 2130969133, 2130969519, 2130969709, 2130969720,
                    2130969948};
            AbstractResolvableFutureSafeAtomicHelperExternalSyntheticBackportWithForwarding0 = new int[]{2130969155,
                    2130969520};
            AbstractResolvableFutureSafeAtomicHelper = new int[]{2130970076, 2130970077, 2130970078};
            unpark = new int[]{2130969026, 2130970074};
            addCancellationListener = new int[]{2130968651, 2130969198, 2130969199, 2130969200, 2130969613, 2130969664,
                    2130969671, 2130969725, 2130969734, 2130969751, 2130969888, 2130969983, 2130969984, 2130969985,
                    2130969986, 2130969987, 2130970167, 2130970168, 2130970169};
            getValue = new int[]{16843126, 16843465, 2130969765};
            getHead = new int[]{2130970013};
            getId = new int[]{16842972, 16843551, 2130969565, 2130969720, 2130970210};
            getVariableValue = new int[]{2130969770, 2130969776};
            ArrayRow = new int[]{16842970, 16843039, 16843296, 16843364, 2130969031, 2130969086, 2130969157, 2130969330,
                    2130969424, 2130969518, 2130969860, 2130969861, 2130969912, 2130969913, 2130970025, 2130970033,
                    2130970211};
            pickPivotInVariables = new int[]{16842930, 16843126, 16843131, 16843362, 2130969834};
            sizeInBytes = new int[]{16842960, 2130969093};
            use = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            isNew = new int[]{16843161};
            chooseSubjectInVariables = new int[]{2130969163};
            createRowCentering = new int[]{16843044, 16843045, 16843074, 2130969950, 2130969982, 2130970039, 2130970040,
                    2130970044, 2130970132, 2130970133, 2130970134, 2130970171, 2130970178, 2130970179};
            createRowDimensionRatio = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
                    16843106, 16843107, 16843108, 16843660, 16843692, 16844165, 2130968795, 2130968796, 2130969314,
                    2130969323, 2130970079, 2130970113};
            createRowEqualDimension = new int[]{16842901, 16842902, 16842903, 16843087, 16843105, 16843106, 16843107,
                    16843108, 16843692, 2130968697, 2130968698, 2130970110, 2130970114, 2130970115};
            createRowDimensionPercent = new int[]{16842927, 16842964, 16843072, 16843087, 2130968737, 2130968772,
                    2130968783, 2130968784, 2130968785, 2130968786, 2130968805, 2130968810, 2130968841, 2130968842,
                    2130968848, 2130968871, 2130968872, 2130968893, 2130969040, 2130969041, 2130969097, 2130969098,
                    2130969099, 2130969100, 2130969101, 2130969102, 2130969633, 2130969634, 2130969666, 2130969690,
                    2130969728, 2130969729, 2130969834, 2130970026, 2130970027, 2130970028, 2130970149, 2130970151,
                    2130970152, 2130970153, 2130970154, 2130970155, 2130970156, 2130970157, 2130970158};
            createRowEqualMatchDimensions = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
                    16843558, 16843559, 16843560, 16843770, 16843840, 2130970180};
            pivot = new int[]{16842960, 2130968659, 2130969089, 2130969090, 2130969216, 2130969520, 2130969718,
                    2130969785, 2130970003, 2130970181, 2130970183};
            GoalRow = new int[]{2130969093, 2130969873, 2130969874, 2130969875, 2130969876};
            getDisplaySize = new int[]{16842752, 16842964, 16842970, 2130968748, 2130968756, 2130968757, 2130968772,
                    2130968783, 2130968784, 2130968785, 2130968786, 2130968810, 2130968841, 2130968842, 2130968848,
                    2130968859, 2130968861, 2130968862, 2130968863, 2130968871, 2130968872, 2130968893, 2130968897,
                    2130968898, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130969772, 2130969775,
                    2130970124};
            getMetrics = new int[]{16842964, 2130968673, 2130968674};
            getDisplayStrength = new int[]{16842960, 16842994, 16842995};
            increaseTableSize = new int[]{16842960, 2130968576, 2130968577, 2130969025, 2130969216, 2130969425,
                    2130969426, 2130969718, 2130969722, 2130969750, 2130969785, 2130969935, 2130970181, 2130970191,
                    2130970206};
            cleanupRows = new int[]{2130969088};
        }
    }
}
