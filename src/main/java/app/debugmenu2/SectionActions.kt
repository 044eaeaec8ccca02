package app.debugmenu2

// Sections of the debug menu that DebugMenuViewModel serves; the items reach it as DebugMenuViewModel.

interface ActiveDaySectionActions

interface HydrationSectionActions

interface NotificationsSectionActions

interface NpsSectionActions

interface PlanSectionActions

interface StepsSectionActions

interface ZenletoSectionActions
