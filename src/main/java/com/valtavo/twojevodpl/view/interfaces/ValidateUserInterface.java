/*
 * Adds three result callbacks to BaseInterface; SignupActivity acts only on signUP and onFailed,
 * while LoginPresenter.validateGPA delivers its answer to validateGPA.
 */
package com.valtavo.twojevodpl.view.interfaces;

import com.valtavo.twojevodpl.model.callbacks.GetValidateWhmcsUserCallback;
import com.valtavo.twojevodpl.model.callbacks.SignUpCallback;
import com.valtavo.twojevodpl.model.callbacks.ValidateGPACallback;

public interface ValidateUserInterface extends BaseInterface {
    void validateUser(GetValidateWhmcsUserCallback getValidateWhmcsUserCallback);

    void signUP(SignUpCallback signUpCallback);

    void validateGPA(ValidateGPACallback validateGPACallback);
}
