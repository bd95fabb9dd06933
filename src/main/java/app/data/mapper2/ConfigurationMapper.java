package app.data.mapper2;

import com.quavorio.individual.data.model.ConfigurationEntity;
import com.quavorio.individual.domain.model.Configuration;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationMapper{
    /**
     * Package-private, so instances come from ConfigurationMapperFactory or other code in this
     * package.
     */
    ConfigurationMapper() {
    }

    /**
     * entity must be non-null. Each module that is present must also carry every list its branch
     * iterates, since a for-each over a null list throws NullPointerException.
     */
    public Configuration toDomain(ConfigurationEntity entity) {

        // the widget and feature lists are shared and cleared before each module
        List<Configuration.Widgets> widgetsList = new ArrayList<>();
        List<Configuration.Features> featuresList = new ArrayList<>();

        Configuration.LeaveModule leaveModule = null;

        if(entity.leaveModule != null){

            List<Configuration.LeaveModule.ShareCompany> companyList = new ArrayList<>();

            Configuration.LeaveModule.LeaveConfig leaveConfig = null;
            Configuration.LeaveModule.User user = null;
            widgetsList.clear();
            featuresList.clear();

            // entity.leaveModule.config must be non-null. Its ten settings are passed by position,
            // so their order must match the LeaveConfig constructor.
            leaveConfig = new Configuration.LeaveModule.LeaveConfig(
                    entity.leaveModule.config.allowEditing,entity.leaveModule.config.allowAnnualOverBalance,entity.leaveModule.config.allowOthersOverBalance,entity.leaveModule.config.isEarnedMode,
                    entity.leaveModule.config.allowLeaveOverlap,entity.leaveModule.config.cancellation,entity.leaveModule.config.approver,entity.leaveModule.config.showStaff,entity.leaveModule.config.enableApplyLeaveHourly,entity.leaveModule.config.hoursPerDay);

            for(ConfigurationEntity.Widgets w : entity.leaveModule.widgets){
                widgetsList.add(new Configuration.Widgets(w.id,w.name,w.module,w.isShowing));
            }

            // Each shared company keeps its GUID, name and main-company flag. companyList is local
            // to the leave branch.
            for(ConfigurationEntity.ShareCompanies em : entity.leaveModule.shareCompanies) {

                companyList.add(new Configuration.LeaveModule.ShareCompany(em.companyGUID,em.companyName,em.isMainCompany));
            }

            // The leave user is optional: when it is absent, LeaveModule receives a null user
            // instead of the mapping failing.
            if(entity.leaveModule.user != null) {
                user = new Configuration.LeaveModule.User(
                        entity.leaveModule.user.HasCalendarView, entity.leaveModule.user.HasEntityCalendarView
                );
            }

            // The leave branch adds widgets from the entity but no features.
            leaveModule = new Configuration.LeaveModule(entity.leaveModule.name,leaveConfig,widgetsList,featuresList,user,companyList);
        }

        Configuration.TimeClockModule timeClockModule = null;

        if(entity.timeClockModule != null){

            Configuration.TimeClockModule.TimeClockConfig timeClockConfig = null;
            Configuration.TimeClockModule.User user1 = null;

            widgetsList.clear();
            featuresList.clear();

            // Seventeen settings are passed by position: ignore/enable pairs for camera, face
            // detection, GPS and geofence, then the geofence radius, the project options and the
            // remark options. entity.timeClockModule.config must be non-null.
            timeClockConfig = new Configuration.TimeClockModule.TimeClockConfig(
                    entity.timeClockModule.config.cameraIgnore,entity.timeClockModule.config.cameraEnable,entity.timeClockModule.config.faceDetectionIgnore,entity.timeClockModule.config.faceDetectionEnable,
                    entity.timeClockModule.config.gpsIgnore,entity.timeClockModule.config.gpsEnable,entity.timeClockModule.config.geoFenceIgnore,entity.timeClockModule.config.geoFenceEnable,
                    entity.timeClockModule.config.geoFenceRadius,entity.timeClockModule.config.projectKey,entity.timeClockModule.config.projectShowDescription,entity.timeClockModule.config.projectInMandatory,
                    entity.timeClockModule.config.projectOutMandatory,entity.timeClockModule.config.projectEnable,entity.timeClockModule.config.remarkEnable,entity.timeClockModule.config.remarkInMandatory,
                    entity.timeClockModule.config.remarkOutMandatory);

            // Both user flags are read directly, so entity.timeClockModule.user must be non-null
            // whenever the time clock module exists.
            user1 = new Configuration.TimeClockModule.User(
                    entity.timeClockModule.user.IsIndividualUser,entity.timeClockModule.user.HasAllScheduleView
            );

            for(ConfigurationEntity.Widgets w : entity.timeClockModule.widgets){
                widgetsList.add(new Configuration.Widgets(w.id,w.name,w.module,w.isShowing));
            }
            // Time clock is the only module whose widgets and features are both filled from the
            // entity.
            for(ConfigurationEntity.Features f : entity.timeClockModule.features){
                featuresList.add(new Configuration.Features(f.id,f.name,f.module,f.isShowing));
            }
            timeClockModule = new Configuration.TimeClockModule(entity.timeClockModule.name, timeClockConfig, widgetsList, featuresList, user1);

        }

        Configuration.StaffModule staffModule = null;
        if (entity.staffModule != null){
            widgetsList.clear();
            featuresList.clear();

            // Staff keeps only its name: its config is null and nothing is added to the widget or
            // feature lists.
            staffModule = new Configuration.StaffModule(entity.staffModule.name,null,widgetsList,featuresList);

        }
        Configuration.PayrollModule payrollModule = null;
        if (entity.payrollModule != null){
            widgetsList.clear();
            featuresList.clear();
            // Payroll fills widgets only and gets a null config.
            for(ConfigurationEntity.Widgets w : entity.payrollModule.widgets){
                widgetsList.add(new Configuration.Widgets(w.id,w.name,w.module,w.isShowing));
            }

            payrollModule = new Configuration.PayrollModule(entity.payrollModule.name,null,widgetsList,featuresList);

        }

        Configuration.GeneralModule generalModule = null;

        if (entity.generalModule != null){

            List<Configuration.GeneralModule.SafeEntry> safeList = new ArrayList<>();
            widgetsList.clear();
            featuresList.clear();

            // General fills features only and takes no name or widgets.
            // entity.generalModule.features must be non-null.
            for(ConfigurationEntity.Features f : entity.generalModule.features){
                featuresList.add(new Configuration.Features(f.id,f.name,f.module,f.isShowing));
            }

            // entity.generalModule.config must be non-null, but a null safeEntries list just
            // leaves safeList empty.
            if(entity.generalModule.config.safeEntries != null) {
                for (ConfigurationEntity.SafeEntry s : entity.generalModule.config.safeEntries) {

                    safeList.add(new Configuration.GeneralModule.SafeEntry(s.safeEntryGUID, s.location, s.qrCodeUrl, s.latitude, s.longitude));
                }
            }
            generalModule = new Configuration.GeneralModule(featuresList,safeList);
        }


        Configuration.ExpenseModule expenseModule = null;

        if (entity.expenseModule != null){
            widgetsList.clear();
            featuresList.clear();

            // Expense, like staff, keeps only its name and gets a null config.
            expenseModule = new Configuration.ExpenseModule(entity.expenseModule.name,null,widgetsList,featuresList);

        }

        // Any module absent from the entity is passed through as null, so callers must check each
        // module before use.
        Configuration configuration = new Configuration(leaveModule,timeClockModule,staffModule,payrollModule,generalModule,expenseModule);

        return configuration;
    }


}
