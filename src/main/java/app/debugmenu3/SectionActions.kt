package app.debugmenu3

// Sections of the debug menu that DebugMenuViewModel serves; the items reach it as DebugMenuViewModel.

interface LicenceSectionActions

interface LogoutSectionActions

interface PersonalDataSectionActions

interface PromoSectionActions

interface SubscriptionSectionActions

interface TutorialSectionActions

interface UserSectionActions

interface WidgetSectionActions
