package welsara;

interface MarkerComponent extends Component {}
