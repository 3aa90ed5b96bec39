package o;

public final class R {

    public static final class accessartificialFrame {
        public static final int ActivityViewModelLazyKt = 2131231028;
        public static final int ActivityViewModelLazyKtviewModels1 = 2131231029;
        public static final int ActivityViewModelLazyKtviewModels4 = 2131231032;
        public static final int ActivityViewModelLazyKtviewModelsfactoryPromise2 = 2131231031;
        public static final int ArtificialStackFrames = 2131231000;
        public static final int CoroutineDebuggingKt = 2131230997;
        public static final int _BOUNDARY = 2131231006;
        public static final int _CREATION = 2131231003;
        public static final int accessartificialFrame = 2131230998;
        public static final int artificialFrame = 2131231004;
        public static final int coroutineBoundary = 2131230996;
        public static final int coroutineCreation = 2131230955;
        public static final int getARTIFICIAL_FRAME_PACKAGE_NAME = 2131231005;
        public static final int invoke = 2131231030;
        public static final int onCustomAction = 2131231007;
        public static final int onMediaButtonEvent = 2131231009;
        public static final int onMetadataChanged = 2131231001;
        public static final int onPause = 2131231023;
        public static final int onPlay = 2131231016;
        public static final int onPlaybackStateChanged = 2131231012;
        public static final int onSeekTo = 2131231015;
        public static final int onSessionDestroyed = 2131231010;
        public static final int onSessionEvent = 2131231008;
        public static final int onSkipToNext = 2131231020;
        public static final int onSkipToPrevious = 2131231021;
        public static final int viewModels = 2131231024;
        public static final int viewModelsdefault = 2131231025;
    }

    public static final class coroutineBoundary {
        public static final int coroutineBoundary = 2131296268;
    }

    public static final class _BOUNDARY {
        public static final int ActivityViewModelLazyKt = 2131427898;
        public static final int ActivityViewModelLazyKtviewModels1 = 2131427899;
        public static final int ActivityViewModelLazyKtviewModels2 = 2131427906;
        public static final int ActivityViewModelLazyKtviewModels3 = 2131427903;
        public static final int ActivityViewModelLazyKtviewModels4 = 2131427907;
        public static final int ActivityViewModelLazyKtviewModelsfactoryPromise1 = 2131427904;
        public static final int ActivityViewModelLazyKtviewModelsfactoryPromise2 = 2131427905;
        public static final int Api19Impl = 2131427909;
        public static final int Api26Impl = 2131427910;
        public static final int ArtificialStackFrames = 2131427880;
        public static final int CoroutineDebuggingKt = 2131427881;
        public static final int _BOUNDARY = 2131427887;
        public static final int _CREATION = 2131427884;
        public static final int access001 = 2131427908;
        public static final int accessartificialFrame = 2131427878;
        public static final int addContentView = 2131427913;
        public static final int addMenuProvider = 2131427914;
        public static final int addOnConfigurationChangedListener = 2131427915;
        public static final int addOnContextAvailableListener = 2131427921;
        public static final int addOnMultiWindowModeChangedListener = 2131427919;
        public static final int addOnNewIntentListener = 2131427922;
        public static final int addOnPictureInPictureModeChangedListener = 2131427923;
        public static final int addOnTrimMemoryListener = 2131427920;
        public static final int artificialFrame = 2131427883;
        public static final int coroutineBoundary = 2131427879;
        public static final int coroutineCreation = 2131427882;
        public static final int createFullyDrawnExecutor = 2131427918;
        public static final int getARTIFICIAL_FRAME_PACKAGE_NAME = 2131427886;
        public static final int getActivityResultRegistry = 2131427925;
        public static final int getDefaultViewModelCreationExtras = 2131427926;
        public static final int getDefaultViewModelProviderFactory = 2131427924;
        public static final int initViewTreeOwners = 2131427916;
        public static final int invoke = 2131427900;
        public static final int isAttachedToWindow = 2131427912;
        public static final int onCustomAction = 2131427891;
        public static final int onMediaButtonEvent = 2131427892;
        public static final int onMetadataChanged = 2131427885;
        public static final int onPause = 2131427894;
        public static final int onPlay = 2131427895;
        public static final int onPlaybackStateChanged = 2131427890;
        public static final int onSeekTo = 2131427896;
        public static final int onSessionDestroyed = 2131427888;
        public static final int onSessionEvent = 2131427889;
        public static final int onSkipToNext = 2131427893;
        public static final int onSkipToPrevious = 2131427897;
        public static final int setPipParamsSourceRectHint = 2131427911;
        public static final int viewModels = 2131427902;
        public static final int viewModelsdefault = 2131427901;
    }

    public static final class getARTIFICIAL_FRAME_PACKAGE_NAME {
        public static final int ArtificialStackFrames = 2131492877;
        public static final int coroutineBoundary = 2131492876;
    }

    public static final class _CREATION {
        public static final int ArtificialStackFrames = 2131624075;
        public static final int CoroutineDebuggingKt = 2131624079;
        public static final int accessartificialFrame = 2131624078;
        public static final int artificialFrame = 2131624082;
        public static final int coroutineBoundary = 2131624080;
        public static final int coroutineCreation = 2131624074;
        public static final int getARTIFICIAL_FRAME_PACKAGE_NAME = 2131624081;
        public static final int onMetadataChanged = 2131624083;
    }

    public static final class onMetadataChanged {
        public static final int coroutineBoundary = 2131886080;
        public static final int coroutineCreation = 2131886081;
    }

    public static final class artificialFrame {
        public static final int ActivityViewModelLazyKt = 2132017545;
        public static final int ActivityViewModelLazyKtviewModels1 = 2132017546;
        public static final int ActivityViewModelLazyKtviewModels2 = 2132017549;
        public static final int ActivityViewModelLazyKtviewModels3 = 2132017552;
        public static final int ActivityViewModelLazyKtviewModels4 = 2132017551;
        public static final int ActivityViewModelLazyKtviewModelsfactoryPromise1 = 2132017553;
        public static final int ActivityViewModelLazyKtviewModelsfactoryPromise2 = 2132017550;
        public static final int Api19Impl = 2132017559;
        public static final int Api26Impl = 2132017556;
        public static final int ArtificialStackFrames = 2132017512;
        public static final int CoroutineDebuggingKt = 2132017511;
        public static final int _BOUNDARY = 2132017519;
        public static final int _CREATION = 2132017514;
        public static final int access001 = 2132017558;
        public static final int accessartificialFrame = 2132017509;
        public static final int artificialFrame = 2132017515;
        public static final int coroutineBoundary = 2132017513;
        public static final int coroutineCreation = 2132017508;
        public static final int getARTIFICIAL_FRAME_PACKAGE_NAME = 2132017520;
        public static final int invoke = 2132017547;
        public static final int isAttachedToWindow = 2132017560;
        public static final int onCustomAction = 2132017522;
        public static final int onMediaButtonEvent = 2132017524;
        public static final int onMetadataChanged = 2132017518;
        public static final int onPause = 2132017529;
        public static final int onPlay = 2132017528;
        public static final int onPlaybackStateChanged = 2132017523;
        public static final int onSeekTo = 2132017531;
        public static final int onSessionDestroyed = 2132017525;
        public static final int onSessionEvent = 2132017521;
        public static final int onSkipToNext = 2132017543;
        public static final int onSkipToPrevious = 2132017530;
        public static final int setPipParamsSourceRectHint = 2132017557;
        public static final int viewModels = 2132017548;
        public static final int viewModelsdefault = 2132017544;
    }

    public static final class onPlaybackStateChanged {
        public static final int ArtificialStackFrames = 2132082959;
    }

    public static final class ArtificialStackFrames {
        public static final int coroutineCreation = 2130903043;
    }

    public static final class CoroutineDebuggingKt {
        public static final int ArtificialStackFrames = 2131165535;
        public static final int CoroutineDebuggingKt = 2131165548;
        public static final int coroutineBoundary = 2131165543;
        public static final int coroutineCreation = 2131165552;
    }

    public static final class coroutineCreation {
        public static final int accessartificialFrame = 2131100167;
    }

    public static final class onCustomAction {
        public static final int ActivityViewModelLazyKtviewModels2 = 16;
        public static final int ActivityViewModelLazyKtviewModels3 = 15;
        public static final int ActivityViewModelLazyKtviewModels4 = 8;
        public static final int ActivityViewModelLazyKtviewModelsfactoryPromise1 = 14;
        public static final int ActivityViewModelLazyKtviewModelsfactoryPromise2 = 17;
        public static final int Api19Impl = 20;
        public static final int Api26Impl = 18;
        public static final int _BOUNDARY = 0;
        public static final int _CREATION = 4;
        public static final int access001 = 19;
        public static final int accessartificialFrame = 0;
        public static final int addContentView = 16;
        public static final int addMenuProvider = 9;
        public static final int addOnConfigurationChangedListener = 17;
        public static final int addOnContextAvailableListener = 21;
        public static final int addOnMultiWindowModeChangedListener = 22;
        public static final int addOnNewIntentListener = 19;
        public static final int addOnPictureInPictureModeChangedListener = 20;
        public static final int addOnTrimMemoryListener = 18;
        public static final int artificialFrame = 1;
        public static final int createFullyDrawnExecutor = 15;
        public static final int getARTIFICIAL_FRAME_PACKAGE_NAME = 2;
        public static final int getActivityResultRegistry = 3;
        public static final int getDefaultViewModelCreationExtras = 4;
        public static final int getDefaultViewModelProviderFactory = 9;
        public static final int getFullyDrawnReporter = 23;
        public static final int getLastCustomNonConfigurationInstance = 11;
        public static final int getLifecycle = 12;
        public static final int getOnBackPressedDispatcher = 15;
        public static final int getSavedStateRegistry = 10;
        public static final int getViewModelStore = 17;
        public static final int initViewTreeOwners = 6;
        public static final int invalidateMenu = 28;
        public static final int invoke = 5;
        public static final int isAttachedToWindow = 2;
        public static final int lambdanew0androidxactivityComponentActivity = 29;
        public static final int lambdanew1androidxactivityComponentActivity = 33;
        public static final int lambdanew2androidxactivityComponentActivity = 26;
        public static final int onActivityResult = 23;
        public static final int onBackPressed = 34;
        public static final int onCustomAction = 7;
        public static final int onMediaButtonEvent = 9;
        public static final int onMetadataChanged = 3;
        public static final int onPause = 13;
        public static final int onPlay = 12;
        public static final int onPlaybackStateChanged = 8;
        public static final int onSeekTo = 10;
        public static final int onSessionDestroyed = 6;
        public static final int onSessionEvent = 5;
        public static final int onSkipToNext = 11;
        public static final int[] CoroutineDebuggingKt = {2130969881};
        public static final int[] coroutineBoundary = {2130969862, 2130969941};
        public static final int[] ArtificialStackFrames = {16843173, 16843551, 16844359, 2130968630, 2130969512};
        public static final int[] coroutineCreation = {2130968618, 2130968619, 2130968679, 2130968680, 2130968730, 2130969824,
                2130969825, 2130969907, 2130969908, 2130969909, 2130969910, 2130969911, 2130970170, 2130970190};
        public static final int[] onSkipToPrevious = {2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320,
                2130969321};
        public static final int[] ActivityViewModelLazyKt = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969313,
                2130969322, 2130969323, 2130969324, 2130970189};
        public static final int[] ActivityViewModelLazyKtviewModels1 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
                16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] viewModelsdefault = {16843173, 16844052};
        public static final int[] viewModels = {2130968618, 2130968619, 2130968679, 2130968680, 2130968730, 2130969113, 2130969824,
                2130969825, 2130969879, 2130969907, 2130969908, 2130969909, 2130969910, 2130969911, 2130969954,
                2130969955, 2130969956, 2130969957, 2130969958, 2130969960, 2130970146, 2130970170, 2130970190};
        public static final int[] setPipParamsSourceRectHint = {2130968618, 2130968619, 2130968636, 2130968679, 2130968680,
                2130968730, 2130969113, 2130969824, 2130969825, 2130969879, 2130969907, 2130969908, 2130969909,
                2130969910, 2130969911, 2130969954, 2130969955, 2130969956, 2130969957, 2130969958, 2130969959,
                2130969960, 2130969961, 2130970146, 2130970170, 2130970190};
        public static final int[] ensureViewModelStore = {2130968618, 2130968619, 2130968636, 2130968646, 2130968660, 2130968679,
                2130968680, 2130968730, 2130969113, 2130969165, 2130969398, 2130969399, 2130969485, 2130969824,
                2130969825, 2130969826, 2130969879, 2130969881, 2130969907, 2130969908, 2130969909, 2130969910,
                2130969911, 2130969953, 2130969958, 2130969959, 2130969960, 2130969961, 2130969964, 2130970037,
                2130970146, 2130970170, 2130970190, 2130970199, 2130970200};
        public static final int[] onCreate = {16842948, 16842987, 16842993, 16843049, 16843050, 2130968748, 2130968756, 2130968757,
                2130968783, 2130968784, 2130968785, 2130968786, 2130968799, 2130968800, 2130968801, 2130968810,
                2130968841, 2130968842, 2130968848, 2130968849, 2130968871, 2130968872, 2130968893, 2130968897,
                2130968898, 2130969217, 2130969218, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281,
                2130969521, 2130969885, 2130969977, 2130970002};
    }
}
