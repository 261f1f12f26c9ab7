package account;

/** The app's binding variable ids, under the name this module imports (see bindingvars.BindingVariables). */
public class BindingVariables extends bindingvars.BindingVariables {
}
