/*
 * Defines each account menu entry's label key, icon, route string, order value and section, plus a
 * visibility predicate over six state flags. A caller must pass the flags in the declared order:
 * logged in, partial login, can request migration, can deposit, can log in with biometrics, needs
 * verification. Most entries ignore most flags with underscores. The order values leave gaps, and
 * two entries share 0, so order alone does not rank VerifyAccount against BiometricLogin.
 */
package app.accountmenu

import androidx.annotation.DrawableRes
import com.briridor.lyllo.R
import app.navigation.result.StringKey

/**
 * Enum for account menu item types.
 *
 * @property labelKey Key for the item's label in the user interface.
 * @property iconRes Resource ID for the item's icon.
 * @property route Identifier string associated with the menu item.
 * @property order Order in which the menu item appears.
 * @property sectionType Section type to which the item belongs, based on [AccountSection].
 * @property visibility Function determining item visibility.
 *                            Parameters: userLoggedIn, isPartialLogin, canRequestMigration,
 *                            canDeposit, canLoginWithBio, needsVerification.
 */
@Suppress("MagicNumber")
enum class AccountMenuItemType(
    val labelKey: StringKey,
    @DrawableRes val iconRes: Int,
    val route: String,
    val order: Int,
    val sectionType: AccountSection,
    val visibility: (
        userLoggedIn: Boolean,
        isPartialLogin: Boolean,
        canRequestMigration: Boolean,
        canDeposit: Boolean,
        canLoginWithBio: Boolean,
        needsVerification: Boolean
    ) -> Boolean
) {
    /**
     * Example: logged out but able to request migration, with canDeposit true, gives (false ||
     * true) && true = true. Logged in with canDeposit false gives false, because deposit ability
     * gates both paths.
     */
    MyActivities(
        labelKey = StringKey.MOBILE_MY_ACTIVE_BONUSES,
        iconRes = R.drawable.ic_activities,
        route = "account-my-activity",
        order = 5,
        sectionType = AccountSection.Preferences,
        visibility = { logged, _, canRequestMigration, canDeposit, _, _ ->
            (logged || canRequestMigration) && canDeposit
        }
    ),
    /**
     * This entry, TransactionHistory, AccountSettings, MobileNumber and MyLimits ignore every flag
     * and are always visible.
     */
    PendingWithdrawals(
        labelKey = StringKey.CANCEL_PENDING_WITHDRAWALS,
        iconRes = R.drawable.ic_pending_withdraw,
        route = "account-pending-withdraw",
        order = 6,
        sectionType = AccountSection.Preferences,
        visibility = { _, _, _, _, _, _ ->
            true
        }
    ),
    /**
     * Order 7 falls between PendingWithdrawals (6) and MobileNumber (8), even though MobileNumber
     * belongs to the Profile section.
     */
    TransactionHistory(
        labelKey = StringKey.MOBILE_TRANSACTION_HISTORY,
        iconRes = R.drawable.ic_transaction_history,
        route = "account-transaction-history",
        order = 7,
        sectionType = AccountSection.Preferences,
        visibility = { _, _, _, _, _, _ ->
            true
        }
    ),
    AccountSettings(
        labelKey = StringKey.MOBILE_ACCOUNT_SETTINGS,
        iconRes = R.drawable.ic_account_settings,
        route = "account-settings",
        order = 13,
        sectionType = AccountSection.Profile,
        visibility = { _, _, _, _, _, _ ->
            true
        }
    ),
    /**
     * Shown only when needsVerification, the sixth flag, is true. Its order 0 ties with
     * BiometricLogin.
     */
    VerifyAccount(
        labelKey = StringKey.COMPLETE_VERIFICATIONS_TITLE,
        iconRes = R.drawable.ic_account_verify,
        route = "account-complete-verifications",
        order = 0,
        sectionType = AccountSection.Profile,
        visibility = { _, _, _, _, _, needsVerification ->
            needsVerification
        }
    ),
    MobileNumber(
        labelKey = StringKey.MOBILE_PROFILE_MOBILE_NUMBER,
        iconRes = R.drawable.ic_mobile_number,
        route = "account-mobile-number",
        order = 8,
        sectionType = AccountSection.Profile,
        visibility = { _, _, _, _, _, _ ->
            true
        }
    ),
    /**
     * Depends on userLoggedIn alone, so a partial login that still reports logged in keeps this
     * item visible, unlike BonusCode.
     */
    EmailInfo(
        labelKey = StringKey.MOBILE_PROFILE_EMAIL_ADDRESS,
        iconRes = R.drawable.ic_mail_address,
        route = "account-email",
        order = 10,
        sectionType = AccountSection.Profile,
        visibility = { logged, _, _, _, _, _ ->
            logged
        }
    ),
    /**
     * Reads the fifth flag, canLoginWithBio. Passing the flags in the wrong positions would
     * silently tie this item to another condition.
     */
    BiometricLogin(
        labelKey = StringKey.MOBILEAPP_BIO_SWITCH_TITLE,
        iconRes = R.drawable.ic_account_fingerprint,
        route = "account-biometric-login",
        order = 0,
        sectionType = AccountSection.Profile,
        visibility = { _, _, _, _, canLoginWithBio, _ ->
            canLoginWithBio
        }
    ),
    /**
     * Like EmailInfo, visible exactly when userLoggedIn is true.
     */
    UploadDocument(
        labelKey = StringKey.MOBILE_UPLOAD_DOCUMENTS,
        iconRes = R.drawable.ic_upload_document,
        route = "account-upload-document",
        order = 11,
        sectionType = AccountSection.Profile,
        visibility = { logged, _, _, _, _, _ ->
            logged
        }
    ),
    MyLimits(
        labelKey = StringKey.MOBILE_ACCOUNT_MY_LIMITS,
        iconRes = R.drawable.front_hand,
        route = "at-my-limits",
        order = 12,
        sectionType = AccountSection.Profile,
        visibility = { _, _, _, _, _, _ ->
            true
        }
    ),
    /**
     * The second flag is isPartialLogin, so a partial login hides this item
     * even when the user is logged in.
     */
    BonusCode(
        labelKey = StringKey.MOBILE_VOUCHER_CODE_LINK_TITLE,
        iconRes = R.drawable.ic_bonus_code,
        route = "account-bonus-code",
        order = 14,
        sectionType = AccountSection.Profile,
        visibility = { logged, isPartialLogin, _, _, _, _ ->
            logged && !isPartialLogin
        }
    )
}
