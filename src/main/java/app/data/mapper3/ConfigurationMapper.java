/*
 * Turns the modules payload of an API response into one ConfigurationEntity that holds up to six
 * modules: leave, time clock, staff, payroll, general and expense. toConfiguration re-parses the
 * response data as ModulesResponse and walks its module items once. It picks a branch by matching
 * each item's name against a ModuleType key. Each branch builds its widgets, features and, where
 * there is one, a typed config parsed from the item's own config object, then stores the module in
 * a local slot. The six slots are passed to the entity at the end, and any module absent from the
 * payload stays null.
 */
package app.data.mapper3;

import app.data.response.ApiResponse;
import app.data.response.ModulesResponse;
import com.google.gson.Gson;
import com.quavorio.individual.data.model.ConfigurationEntity;
import com.quavorio.individual.data.model.ConfigurationEntity.ExpenseModule;
import com.quavorio.individual.data.model.ConfigurationEntity.Features;
import com.quavorio.individual.data.model.ConfigurationEntity.GeneralModule;
import com.quavorio.individual.data.model.ConfigurationEntity.GeneralModule.GeneralConfig;
import com.quavorio.individual.data.model.ConfigurationEntity.LeaveModule;
import com.quavorio.individual.data.model.ConfigurationEntity.LeaveModule.LeaveConfig;
import com.quavorio.individual.data.model.ConfigurationEntity.PayrollModule;
import com.quavorio.individual.data.model.ConfigurationEntity.SafeEntry;
import com.quavorio.individual.data.model.ConfigurationEntity.ShareCompanies;
import com.quavorio.individual.data.model.ConfigurationEntity.StaffModule;
import com.quavorio.individual.data.model.ConfigurationEntity.TimeClockModule;
import com.quavorio.individual.data.model.ConfigurationEntity.TimeClockModule.TimeClockConfig;
import com.quavorio.individual.data.model.ConfigurationEntity.Widgets;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationMapper {
    /**
     * Package-private, so only code in this package, such as ConfigurationMapperFactory, can
     * create instances.
     */
    ConfigurationMapper() {
    }

    /**
     * Expects response.data to hold a modules list, and each item needs a non-null name because
     * equals is called on it. If two items share a name, the later one replaces the earlier
     * module. Names that match no ModuleType key are skipped.
     */
    public ConfigurationEntity toConfiguration(ApiResponse response) {
        List<ModulesResponse.ModuleItem> moduleItemList;

        // Each slot stays null unless an item with the matching name appears, so the entity can
        // carry null modules.
        LeaveModule leaveModule = null;
        TimeClockModule timeClockModule = null;
        StaffModule staffModule = null;
        PayrollModule payrollModule = null;
        GeneralModule generalModule = null;
        ExpenseModule expenseModule = null;

        // Serialising data back to JSON and parsing it again gives a typed ModulesResponse from
        // whatever object Gson produced for the untyped data field.
        String json = new Gson().toJson(response.data);
        ModulesResponse modulesResponse = new Gson().fromJson(json, ModulesResponse.class);
        moduleItemList = modulesResponse.modules;

        for (ModulesResponse.ModuleItem moduleItem : moduleItemList) {

            // Fresh lists are made for each item, so no two modules share a widgets, features,
            // share-company or safe-entry list.
            List<Widgets> widgetsList = new ArrayList<>();
            List<Features> featuresList = new ArrayList<>();
            List<ShareCompanies> shareCompaniesList = new ArrayList<>();
            List<SafeEntry> safeEntriesList = new ArrayList<>();

            if (moduleItem.name.equals(ModuleType.EXPENSE.key)) {
                widgetsList.clear();
                featuresList.clear();
                // Expense keeps a null config and empty widget and feature lists; the item's own
                // widgets and features are not read.
                expenseModule = new ExpenseModule(moduleItem.name, null, widgetsList, featuresList);
            } else if (moduleItem.name.equals(ModuleType.GENERAL.key)) {
                widgetsList.clear();
                featuresList.clear();

                // Every feature is copied with its own show flag, hidden ones included. The time
                // clock branch, by contrast, keeps only the shown ones.
                for (ModulesResponse.ModuleItem.FeatureItem featureItem : moduleItem.features) {
                    featuresList.add(new Features(featureItem.featureId, featureItem.featureName, featureItem.featureModule, featureItem.show));
                }

                List<ModulesResponse.SafeEntryContainer.SafeEntry2> safeEntries;
                GeneralConfig generalConfig;

                // The item's config object goes through the same serialise-and-parse round trip as
                // the top-level data so its safe entries can be read as typed objects.
                ModulesResponse.SafeEntryContainer container = new Gson().fromJson(new Gson().toJson(moduleItem.config), ModulesResponse.SafeEntryContainer.class);
                safeEntries = container.safeEntries;

                // A missing safeEntries array gives a GeneralConfig with an empty list rather than
                // a null one.
                if (safeEntries != null) {
                    for (ModulesResponse.SafeEntryContainer.SafeEntry2 safeEntry : safeEntries) {
                        safeEntriesList.add(new SafeEntry(safeEntry.safeEntryGuid, safeEntry.locationName, safeEntry.qrCodeUrl, safeEntry.latitude, safeEntry.longitude));
                    }
                    generalConfig = new GeneralConfig(safeEntriesList);
                } else {
                    List<SafeEntry> emptySafeEntries = new ArrayList<>();
                    generalConfig = new GeneralConfig(emptySafeEntries);
                }

                // General gets features and safe entries but an empty widget list.
                generalModule = new GeneralModule(moduleItem.name, generalConfig, widgetsList, featuresList);


            } else if (moduleItem.name.equals(ModuleType.LEAVE.key)) {
                widgetsList.clear();
                featuresList.clear();
                // User stays null when the item has no user block, and the widget filter below
                // depends on that.
                LeaveModule.User user = null;
                ModulesResponse.LeaveSettings settings = new Gson().fromJson(new Gson().toJson(moduleItem.config), ModulesResponse.LeaveSettings.class);

                // Settings fields are handed to LeaveConfig by position, so their order must
                // follow its constructor.
                LeaveConfig leaveConfig = new LeaveConfig(settings.allowEditing, settings.allowAnnualOverBalance, settings.allowOthersOverBalance, settings.isEarnedMode, settings.allowLeaveOverlap, settings.cancellation, settings.approver, settings.showStaff, settings.enableApplyLeaveHourly, settings.hoursPerDay);
                ModulesResponse.ModuleItem.UserInfo2 userInfo = moduleItem.user;

                if (userInfo != null) {
                    user = new LeaveModule.User(userInfo.hasCalendarView, userInfo.hasEntityCalendarView);
                    // When a user block exists, its shareCompanies list must be present and is
                    // walked in full. Companies are kept only if HasEntityCalendarView is set;
                    // otherwise shareCompaniesList stays empty.
                    for (ModulesResponse.ModuleItem.ShareCompany shareCompany : moduleItem.user.shareCompanies) {
                        if (user.HasEntityCalendarView)
                            shareCompaniesList.add(new ShareCompanies(shareCompany.companyGuid, shareCompany.companyName, shareCompany.isMainCompany));

                    }
                }

                // Only shown widgets are kept, and ColleagueOnLeaveWidget also needs a user with
                // HasCalendarView. For example, with widgets A shown, ColleagueOnLeaveWidget shown
                // and B hidden, and HasCalendarView false, the result is just A.
                for (ModulesResponse.ModuleItem.WidgetItem widgetItem : moduleItem.widgets) {
                    if (widgetItem.widgetShow) {
                        if (widgetItem.widgetId.equals("ColleagueOnLeaveWidget")) {
                            if (user != null) {
                                if (user.HasCalendarView) {
                                    widgetsList.add(new Widgets(widgetItem.widgetId, widgetItem.widgetName, widgetItem.widgetModule, true));
                                }
                            }
                        } else {
                            // The show flag is written as true because hidden widgets never reach
                            // this point.
                            widgetsList.add(new Widgets(widgetItem.widgetId, widgetItem.widgetName, widgetItem.widgetModule, true));
                        }
                    }
                }

                // Leave carries an empty features list; only widgets, user and share companies are
                // filled in.
                leaveModule = new LeaveModule(moduleItem.name, leaveConfig, widgetsList, featuresList, user, shareCompaniesList);

            } else if (moduleItem.name.equals(ModuleType.TIMECLOCK.key)) {
                widgetsList.clear();
                featuresList.clear();

                // Every nested settings object (camera, faceDetection, gps, geoFence,
                // clockingOption, both mandatory blocks and remark) is read without a null check,
                // so the config must include all of them.
                ModulesResponse.ModuleSettings timeClockModulesSettings = new Gson().fromJson(new Gson().toJson(moduleItem.config), ModulesResponse.ModuleSettings.class);
                TimeClockConfig timeClockConfig = new TimeClockConfig(
                        timeClockModulesSettings.camera.ignore,
                        timeClockModulesSettings.camera.enable,
                        timeClockModulesSettings.camera.faceDetection.ignore,
                        timeClockModulesSettings.camera.faceDetection.enable,
                        timeClockModulesSettings.gps.ignore,
                        timeClockModulesSettings.gps.enable,
                        timeClockModulesSettings.gps.geoFence.ignore,
                        timeClockModulesSettings.gps.geoFence.enable,
                        timeClockModulesSettings.gps.geoFence.radius,
                        timeClockModulesSettings.clockingOption.key,
                        timeClockModulesSettings.clockingOption.showDescription,
                        timeClockModulesSettings.clockingOption.mandatory.clockIn,
                        timeClockModulesSettings.clockingOption.mandatory.clockOut,
                        timeClockModulesSettings.clockingOption.enable,
                        timeClockModulesSettings.remark.enable,
                        timeClockModulesSettings.remark.mandatory.clockIn,
                        timeClockModulesSettings.remark.mandatory.clockOut

                );

                ModulesResponse.ModuleItem.UserInfo2 userInfo = moduleItem.user;
                TimeClockModule.User user;

                // Unlike in the leave branch, the user block is dereferenced directly here and
                // must be present.
                user = new TimeClockModule.User(userInfo.isIndividualUser, userInfo.hasAllScheduleView);

                // Widgets and features are both filtered on their show flag and stored with show
                // set to true.
                for (ModulesResponse.ModuleItem.WidgetItem widgetItem : moduleItem.widgets) {
                    if (widgetItem.widgetShow) {
                        widgetsList.add(new Widgets(widgetItem.widgetId, widgetItem.widgetName, widgetItem.widgetModule, true));
                    }
                }

                for (ModulesResponse.ModuleItem.FeatureItem featureItem : moduleItem.features) {
                    if (featureItem.show) {
                        featuresList.add(new Features(featureItem.featureId, featureItem.featureName, featureItem.featureModule, true));
                    }
                }

                timeClockModule = new TimeClockModule(moduleItem.name, timeClockConfig, widgetsList, featuresList, user);

            } else if (moduleItem.name.equals(ModuleType.STAFF.key)) {
                widgetsList.clear();
                featuresList.clear();

                for (ModulesResponse.ModuleItem.WidgetItem widgetItem : moduleItem.widgets) {
                    if (widgetItem.widgetShow) {
                        widgetsList.add(new Widgets(widgetItem.widgetId, widgetItem.widgetName, widgetItem.widgetModule, true));
                    }
                }

                // Staff keeps only its shown widgets; config is null and features stay empty.
                staffModule = new StaffModule(moduleItem.name, null, widgetsList, featuresList);


            } else if (moduleItem.name.equals(ModuleType.PAYROLL.key)) {
                widgetsList.clear();
                featuresList.clear();
                for (ModulesResponse.ModuleItem.WidgetItem widgetItem : moduleItem.widgets) {
                    if (widgetItem.widgetShow) {
                        widgetsList.add(new Widgets(widgetItem.widgetId, widgetItem.widgetName, widgetItem.widgetModule, true));
                    }
                }

                // Payroll is built the same way as staff: shown widgets only, a null config and no
                // features.
                payrollModule = new PayrollModule(moduleItem.name, null, widgetsList, featuresList);
            }
        }


        // Arguments are positional, in this order: leave, time clock, staff, payroll, general,
        // expense.
        return new ConfigurationEntity(leaveModule, timeClockModule, staffModule, payrollModule, generalModule, expenseModule);

    }

    /**
     * Each constant's key is the exact, case-sensitive string compared against ModuleItem.name; id
     * is not read anywhere in this class.
     */
    enum ModuleType {
        LEAVE(1, "LEAVE"),
        TIMECLOCK(2, "TIMECLOCK"),
        STAFF(3, "STAFF"),
        PAYROLL(4, "PAYROLL"),
        GENERAL(5, "GENERAL"),
        EXPENSE(6, "EXPENSE");
        public int id;
        public String key;

        ModuleType(int id, String key) {
            this.id = id;
            this.key = key;
        }


    }

}
