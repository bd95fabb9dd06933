/*
 * Holds one LeaveDataSource given at construction and returns that same reference from getAccount.
 */
package app.cache.store;

public class AccountHolder {

    private LeaveDataSource account;

    public AccountHolder(LeaveDataSource account) {
        this.account = account;
    }

    public LeaveDataSource getAccount() {
        return account;
    }
}
