package app.clockinout.dao;

import app.data.model.dto.NotificationSetting;

/**
 * Contract for notification settings looked up by the pair of setting key and company GUID.
 */
public abstract class NotificationSettingDao {
    /**
     * Returns the value directly rather than through an observable source, unlike observeSetting.
     */
    public abstract NotificationSetting findSetting(String settingKey, String companyGuid);

    public abstract io.reactivex.Maybe<NotificationSetting> observeSetting(String settingKey, String companyGuid);

    public abstract void insertSetting(NotificationSetting setting);

    public abstract void deleteAll();
}
